package rtree.model;

import rtree.geometry.Rectangle;

/**
 * The bounds type of a stored entry. Searches ask each shape whether it overlaps the query
 * rectangle.
 */
public interface Shape {
    public abstract float minX();

    public abstract float minY();

    public abstract float maxX();

    public abstract float maxY();

    /**
     * True when this shape and the rectangle share at least one point; touching edges count.
     */
    public abstract boolean overlap(Rectangle r);
}
