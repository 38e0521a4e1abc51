package rtree.model;

/**
 * Anything the tree keeps under a bounding box: the stored leaf entries and the nodes above them.
 */
public interface Entry {
    public abstract float minX();

    public abstract float minY();

    public abstract float maxX();

    public abstract float maxY();
}
