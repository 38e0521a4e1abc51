package rtree.geometry;

import rtree.model.Shape;

/**
 * A shape stored in the tree: its current bounds and its intersection tests.
 */
public interface Geometry extends Shape {
    public abstract float currentMinX();

    public abstract float currentMinY();

    public abstract float currentMaxX();

    public abstract float currentMaxY();

    public abstract boolean intersects(float x1, float y1, float x2, float y2);

    public abstract boolean intersects(Rectangle r);
}
