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
 * A bottom node of the tree: it holds the stored entries directly. Nodes are never changed in
 * place; adding or deleting builds new nodes through the config's factory.
 */
@SuppressWarnings("unchecked")
public final class Leaf<T, S extends Shape> implements Node<T, S> {
    public final List<LeafEntry<T, S>> entries;
    public final RTreeConfig<T, S> config;
    private final float minX;
    private final float minY;
    private final float maxX;
    private final float maxY;

    public Leaf(List entries, RTreeConfig config) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(config, "config");
        this.entries = entries;
        this.config = config;
        float x1 = Float.POSITIVE_INFINITY;
        float y1 = Float.POSITIVE_INFINITY;
        float x2 = Float.NEGATIVE_INFINITY;
        float y2 = Float.NEGATIVE_INFINITY;
        for (LeafEntry<T, S> entry : this.entries) {
            x1 = Math.min(x1, entry.minX());
            y1 = Math.min(y1, entry.minY());
            x2 = Math.max(x2, entry.maxX());
            y2 = Math.max(y2, entry.maxY());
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
     * Hands every entry whose bounds pass the condition to the consumer. The leaf's own box is
     * tested first, so a leaf outside the query is skipped whole.
     */
    @Override
    public void forEachEntry(ShapeMapper shapeMapper, Function1 consumer) {
        if (!(Boolean) shapeMapper.invoke(new Rectangle(minX, minY, maxX, maxY))) {
            return;
        }
        for (LeafEntry<T, S> entry : entries) {
            if ((Boolean) shapeMapper.invoke(entry.getBounds())) {
                consumer.invoke(entry);
            }
        }
    }

    /**
     * Deletes the entry (every equal copy when all is true). A leaf left with fewer than
     * minChildren entries is dissolved: the result has no node and returns its entries to be
     * added again.
     */
    @Override
    public NodeAndEntries insertEntry(LeafEntry<T, S> entry, boolean all) {
        if (!entries.contains(entry)) {
            return new NodeAndEntries(this, Collections.emptyList(), 0);
        }
        ArrayList<LeafEntry<T, S>> remaining = new ArrayList<>(entries);
        remaining.remove(entry);
        int numDeleted = 1;
        while (all && remaining.remove(entry)) {
            numDeleted++;
        }
        if (remaining.size() >= config.minChildren) {
            Leaf<T, S> node = config.factory.createLeaf(remaining, config);
            return new NodeAndEntries(node, Collections.emptyList(), numDeleted);
        }
        return new NodeAndEntries(null, remaining, numDeleted);
    }

    /**
     * Adds the entry: one new leaf when it still fits, else the two leaves of a split.
     */
    @Override
    public ArrayList chooseChild(LeafEntry entry) {
        ArrayList all = new ArrayList(entries);
        all.add(entry);
        if (all.size() <= config.maxChildren) {
            return CollectionsKt.arrayListOf(new Node[]{config.factory.createLeaf(all, config)});
        }
        Split split = config.splitter.split(all);
        return CollectionsKt.arrayListOf(new Node[]{
                config.factory.createLeaf(split.groupA, config),
                config.factory.createLeaf(split.groupB, config)
        });
    }
}
