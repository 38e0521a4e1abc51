/*
 * Turns a list of children and the tree config into a new Branch or Leaf; each method rejects a
 * null list before building.
 */
package rtree.internal;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rtree.NodeFactory;
import rtree.RTreeConfig;
import rtree.model.Shape;

/**
 * Builds the plain branch and leaf nodes.
 */
public final class DefaultNodeFactory<T, S extends Shape> implements NodeFactory<T, S> {
    @Override
    public Branch createNode(List nodes, RTreeConfig config) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        return new Branch<T, S>(nodes, config);
    }

    @Override
    public Leaf createLeaf(List leaves, RTreeConfig config) {
        Intrinsics.checkNotNullParameter(leaves, "leaves");
        // Leaf's constructor checks config and computes its box from the entries, so an empty list
        // leaves min at positive and max at negative infinity.
        return new Leaf<T, S>(leaves, config);
    }
}
