/*
 * A tree entry carrying a stored value together with its bounding shape.
 */
package rtree;

import rtree.model.Entry;
import rtree.model.Shape;

public interface LeafEntry<T, S extends Shape> extends Entry {
    public abstract T value();

    public abstract S getBounds();
}
