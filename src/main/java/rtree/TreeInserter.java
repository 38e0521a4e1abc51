/*
 * Applies entries one at a time, replacing its context with a new inserter after each: a present
 * node is asked to choose children for the entry, and either its single child or a fresh branch
 * wrapping them becomes the next node, while an absent node is replaced by a new leaf holding just
 * that entry. Depth grows by one per entry, the inserter reached after the last entry is returned,
 * and the receiver's own fields are never reassigned.
 */
package rtree;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rtree.internal.Leaf;
import rtree.model.Shape;

@SuppressWarnings("unchecked")
public final class TreeInserter<T, S extends Shape> {
    public final int depth;
    public final RTreeConfig<T, S> config;

    /**
     * Null means no node exists yet at this level; insertAll then creates a leaf instead of
     * descending.
     */
    public Node<T, S> currentNode;

    public TreeInserter(Node<T, S> node, int depth, RTreeConfig<T, S> config) {
        // The node's bounds are read here; the values are not kept.
        if (node != null) {
            node.minX();
        }
        if (node != null) {
            node.minY();
        }
        if (node != null) {
            node.maxX();
        }
        if (node != null) {
            node.maxY();
        }
        currentNode = node;
        this.depth = depth;
        this.config = config;
    }

    public final TreeInserter<T, S> insertAll(List entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // An empty entry list returns this inserter unchanged.
        TreeInserter<T, S> context = this;

        for (Object obj : entries) {
            LeafEntry<T, S> entry = (LeafEntry<T, S>) obj;
            Intrinsics.checkNotNullParameter(entry, "entry");

            Node<T, S> node = context.currentNode;

            if (node != null) {
                // Descend
                ArrayList children = node.chooseChild(entry);

                // A single chosen child is reused as is; any other count, including zero, is
                // wrapped in a new branch built by the configured factory.
                Node orNewNode = (children.size() == 1)
                        ? (Node) children.get(0)
                        : context.config.factory.createNode(children, context.config);

                context = new TreeInserter<>(orNewNode, context.depth + 1, context.config);
            } else {
                // Leaf node
                // Lazy create the leaf node.
                Leaf leaf = context.config.factory.createLeaf(
                        CollectionsKt.arrayListOf(new LeafEntry[]{entry}),
                        context.config
                );

                context = new TreeInserter<>(leaf, context.depth + 1, context.config);
            }
        }

        return context;
    }
}
