/*
 * Builds branch nodes from child nodes and leaf nodes from leaf entries, each tied to the given
 * tree configuration.
 */
package rtree;

import java.util.List;

import rtree.internal.Branch;
import rtree.internal.Leaf;
import rtree.model.Shape;

public interface NodeFactory<T, S extends Shape> {
    public abstract Branch createNode(List nodes, RTreeConfig config);

    public abstract Leaf createLeaf(
            List leaves,
            RTreeConfig config
    );
}
