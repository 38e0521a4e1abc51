/*
 * A tree node that is itself a bounded entry; it visits entries through a shape filter, takes
 * leaf-entry insertions and names the children an entry should go to.
 */
package rtree;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import rtree.model.Entry;
import rtree.model.Shape;

public interface Node<T, S extends Shape> extends Entry {
    public abstract void forEachEntry(
            ShapeMapper shapeMapper,
            Function1 consumer
    );

    public abstract NodeAndEntries insertEntry(
            LeafEntry<T, S> entry,
            boolean fromUnderflow
    );

    public abstract ArrayList chooseChild(LeafEntry entry);
}
