package rtree.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rtree.LeafEntry;
import rtree.Node;
import rtree.NodeAndEntries;
import rtree.RTreeConfig;
import rtree.ShapeMapper;
import rtree.geometry.Rectangle;
import rtree.model.Shape;
import rtree.model.Split;

/**
 * An inner node of the tree: it holds child nodes and covers their boxes. Like leaves, branches
 * are never changed in place.
 */
@SuppressWarnings("unchecked")
public final class Branch<T, S extends Shape> implements Node<T, S> {
    public final List<Node<T, S>> children;
    public final RTreeConfig<T, S> config;
    private final float minX;
    private final float minY;
    private final float maxX;
    private final float maxY;

    public Branch(List children, RTreeConfig config) {
        Intrinsics.checkNotNullParameter(children, "children");
        Intrinsics.checkNotNullParameter(config, "config");
        this.children = children;
        this.config = config;
        float x1 = Float.POSITIVE_INFINITY;
        float y1 = Float.POSITIVE_INFINITY;
        float x2 = Float.NEGATIVE_INFINITY;
        float y2 = Float.NEGATIVE_INFINITY;
        for (Node<T, S> child : this.children) {
            x1 = Math.min(x1, child.minX());
            y1 = Math.min(y1, child.minY());
            x2 = Math.max(x2, child.maxX());
            y2 = Math.max(y2, child.maxY());
        }
        this.minX = x1;
        this.minY = y1;
        this.maxX = x2;
        this.maxY = y2;
    }

    @Override
    public float minX() {
        return minX;
    }

    @Override
    public float minY() {
        return minY;
    }

    @Override
    public float maxX() {
        return maxX;
    }

    @Override
    public float maxY() {
        return maxY;
    }

    /**
     * Searches the children only when the branch's box passes the condition.
     */
    @Override
    public void forEachEntry(ShapeMapper shapeMapper, Function1 consumer) {
        if (!(Boolean) shapeMapper.invoke(new Rectangle(minX, minY, maxX, maxY))) {
            return;
        }
        for (Node<T, S> child : children) {
            child.forEachEntry(shapeMapper, consumer);
        }
    }

    /**
     * Deletes the entry from the children whose boxes it touches (stopping after the first hit
     * unless all is true). Children that were dissolved are dropped, their leftover entries are
     * passed up, and a branch left with no children is dissolved too.
     */
    @Override
    public NodeAndEntries insertEntry(LeafEntry<T, S> entry, boolean all) {
        ArrayList<Node<T, S>> addTheseNodes = new ArrayList<>();
        ArrayList addTheseEntries = new ArrayList();
        ArrayList<Node<T, S>> removeTheseNodes = new ArrayList<>();
        int countDeleted = 0;
        Shape bounds = entry.getBounds();
        for (Node<T, S> child : children) {
            if (!bounds.overlap(new Rectangle(child.minX(), child.minY(), child.maxX(), child.maxY()))) {
                continue;
            }
            NodeAndEntries result = child.insertEntry(entry, all);
            if (result.node == child) {
                // Nothing was deleted below this child.
                continue;
            }
            if (result.node != null) {
                addTheseNodes.add(result.node);
            }
            removeTheseNodes.add(child);
            addTheseEntries.addAll(result.entriesToAdd);
            countDeleted += result.countDeleted;
            if (!all) {
                break;
            }
        }
        if (removeTheseNodes.isEmpty()) {
            return new NodeAndEntries(this, Collections.emptyList(), 0);
        }
        ArrayList<Node<T, S>> nodes = new ArrayList<>(children);
        for (Node<T, S> removed : removeTheseNodes) {
            nodes.remove(removed);
        }
        nodes.addAll(addTheseNodes);
        if (nodes.isEmpty()) {
            return new NodeAndEntries(null, addTheseEntries, countDeleted);
        }
        return new NodeAndEntries(config.factory.createNode(nodes, config), addTheseEntries, countDeleted);
    }

    /**
     * Adds the entry below the child the chooser picks, replacing that child by the node or
     * nodes it returns. An overfull result is split into two branches.
     */
    @Override
    public ArrayList chooseChild(LeafEntry entry) {
        Node<T, S> child = config.chooser.chooseNode(entry.getBounds(), children);
        ArrayList added = child.chooseChild(entry);
        ArrayList nodes = new ArrayList(children.size() + added.size());
        for (Node<T, S> node : children) {
            if (node == child) {
                nodes.addAll(added);
            } else {
                nodes.add(node);
            }
        }
        if (nodes.size() <= config.maxChildren) {
            return CollectionsKt.arrayListOf(new Node[]{config.factory.createNode(nodes, config)});
        }
        Split split = config.splitter.split(nodes);
        return CollectionsKt.arrayListOf(new Node[]{
                config.factory.createNode(split.groupA, config),
                config.factory.createNode(split.groupB, config)
        });
    }
}
