/*
 * Spatial index of strokes kept in an R-tree. addStroke runs a stroke's spline through the shared
 * holder, groups consecutive segments into SpatialNode runs with bounding boxes, and inserts one
 * leaf entry per run. strokeEntries keeps those entries per stroke id, so removeStroke can delete
 * exactly them, and queryNodes collects the nodes found for a query rectangle. Every insert or
 * removal replaces the spatialTree field with the tree that the operation returns. addStroke
 * writes into one shared holder, so overlapping calls would share its state.
 */
package ink.stroke;

import app.geometry2.Bounds;
import app.identity.Entity;
import app.identity.EntityId;
import app.ink.spline.FloatList;
import app.ink.spline.NoteUtils;

import ink.pipeline.CurveStrokeProducer;
import ink.pipeline.PathPosition;
import ink.pipeline.SegmentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.ThreadPoolDispatcherKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import rtree.LeafEntry;
import rtree.LeastEnlargementChooser;
import rtree.Node;
import rtree.NodeAndEntries;
import rtree.QuadraticSplit;
import rtree.RTreeConfig;
import rtree.ShapeMapper;
import rtree.TreeInserter;
import rtree.geometry.Rectangle;
import rtree.internal.DefaultNodeFactory;
import rtree.internal.EntryDefault;

public final class SpatialModel {
    /**
     * Reassigned with the result of each insertAll or rebuild; queryNodes reads its current root.
     */
    public TreeInserter<SpatialNode, Rectangle> spatialTree;
    /**
     * A key being present makes addStroke skip that stroke and lets removeStroke act; the value is
     * the exact list of entries inserted.
     */
    public HashMap<EntityId, List<LeafEntry<SpatialNode, Rectangle>>> strokeEntries;
    public final SpatialHolder holder;

    public SpatialModel() {
        // Starts with a null root and 0 as the second argument. The config's first argument is 4 *
        // 0.4 = 1.6, rounded to 2, and its second is 4.
        this.spatialTree = new TreeInserter<>(null, 0, new RTreeConfig<>(MathKt.roundToInt(4 * 0.4f), 4, new LeastEnlargementChooser(), new QuadraticSplit(), new DefaultNodeFactory()));
        this.strokeEntries = new HashMap<>();
        this.holder = new SpatialHolder();
        ThreadPoolDispatcherKt.newSingleThreadContext("ManipulationContext");
    }

    public final void addStroke(Entity stroke) {
        Intrinsics.checkNotNullParameter(stroke, "stroke");
        // A stroke with an empty path throws IllegalArgumentException; an id that is already
        // indexed returns with nothing changed.
        if(stroke.getSpline().path.size == 0) {
            throw new IllegalArgumentException("Empty strokes cannot be added to the Spatial Model");
        }
        if(this.strokeEntries.get(stroke.getId()) != null) {
            return;
        }
        ArrayList<SpatialNode> nodes = new ArrayList<>();
        SpatialHolder spatialHolder = this.holder;
        Bounds bounds = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
        Bounds previousBounds = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
        CurveStrokeProducer curveStrokeProducer = spatialHolder.nodeModel;
        curveStrokeProducer.initialized = true;
        // The steps run in this order: mark initialized, attach, process the whole spline, finish.
        // Only after that are pendingPaths and result read.
        spatialHolder.segmentIndex.attach(curveStrokeProducer, stroke);
        spatialHolder.nodeModel.processSegment(true, true, stroke.getSpline(), null);
        spatialHolder.segmentIndex.finish();
        List positions = spatialHolder.nodeModel.pendingPaths;
        SegmentResult result = spatialHolder.segmentIndex.result;
        // positions and result.ranges are read with the same index, so the loop needs at least as
        // many positions as ranges.
        int size = result.ranges.size();
        // With no ranges no node is made, yet the stroke is still registered below with an empty
        // entry list.
        if(size != 0) {
            int startIndex;
            int endIndex;
            float startT;
            float endT;
            if(size > 0) {
                startT = 0.0f;
                endT = 0.0f;
                int index = 0;
                startIndex = 0;
                endIndex = 0;
                int count = 0;
                while(true) {
                    int next = index + 1;
                    PathPosition pathPosition = (PathPosition)positions.get(index);
                    Pair pair = (Pair)result.ranges.get(index);
                    FloatList points = result.points;
                    int from = ((Number)pair.getFirst()).intValue();
                    int to = ((Number)pair.getSecond()).intValue() * 2;
                    Intrinsics.checkNotNullParameter(points, "<this>");
                    Bounds segmentBounds = NoteUtils.getBoundingBoxInRange(from, to, points);
                    // count is 0 only for the first segment, which opens the first node at that
                    // segment's own position and bounds.
                    if(count == 0) {
                        startIndex = pathPosition.index;
                        startT = pathPosition.fraction;
                        bounds = segmentBounds;
                    }
                    else {
                        // Segments are merged into the current node until the count, the merged area or the aspect ratio ends it.
                        boolean split;
                        check: {
                            // A node refuses a new segment once it holds 51. It also refuses one,
                            // from its third segment on, when the merged box exceeds area 10000,
                            // e.g. 101 x 100. From its 22nd segment on, it refuses one when the
                            // merged height-to-width ratio lies strictly between 0.2 and 5. So a
                            // 40 x 30 box (ratio 0.75) closes there, while a 200 x 20 strip (0.1)
                            // keeps growing.
                            if(count <= 50) {
                                Bounds merged = Bounds.copyOf(bounds);
                                merged.unionWith(segmentBounds);
                                if(count > 1) {
                                    float height = merged.bottom - merged.top;
                                    if((merged.right - merged.left) * height > 10000.0f) {
                                        split = true;
                                        break check;
                                    }
                                }
                                if(count > 20) {
                                    // A zero-width box gives an infinite or NaN ratio, which fails
                                    // the range test, so the segment is merged.
                                    float ratio = (merged.bottom - merged.top) / (merged.right - merged.left);
                                    if(ratio > 0.2f && ratio < 5.0f) {
                                        split = true;
                                    }
                                    else {
                                        bounds.unionWith(segmentBounds);
                                        split = false;
                                    }
                                }
                                else {
                                    bounds.unionWith(segmentBounds);
                                    split = false;
                                }
                            }
                            else {
                                split = true;
                            }
                        }
                        if(split) {
                            // The closed node ends at the previous segment's end, and the rejected
                            // segment is not part of its box.
                            nodes.add(new SpatialNode(stroke, bounds, startIndex, endIndex, startT, endT));
                            Bounds previous = Bounds.copyOf(previousBounds);
                            // The next node starts where the last one ended. Its box joins the
                            // previous segment with the current one, so neighbouring nodes overlap
                            // by one segment's box. count restarts at 1 and becomes 2 just below,
                            // counting both segments.
                            bounds = new Bounds(Math.min(previous.left, segmentBounds.left), Math.min(previous.top, segmentBounds.top), Math.max(previous.right, segmentBounds.right), Math.max(previous.bottom, segmentBounds.bottom));
                            startT = endT;
                            startIndex = endIndex;
                            count = 1;
                        }
                    }
                    ++count;
                    // Records where the current segment ends; this becomes the boundary if the
                    // next segment forces a split.
                    endIndex = pathPosition.index;
                    endT = pathPosition.fraction;
                    if(next >= size) {
                        break;
                    }
                    index = next;
                    // Updated only when the loop continues, so each split sees the segment just
                    // before the one that caused it.
                    previousBounds = segmentBounds;
                }
            }
            else {
                startT = 0.0f;
                endT = 0.0f;
                startIndex = 0;
                endIndex = 0;
            }
            // Closes the last open run, so any stroke with at least one range yields at least one
            // node.
            nodes.add(new SpatialNode(stroke, bounds, startIndex, endIndex, startT, endT));
        }
        ArrayList entries = new ArrayList<>();
        for(SpatialNode spatialNode : nodes) {
            Bounds nodeBounds = spatialNode.bounds;
            float left = nodeBounds.left;
            float top = nodeBounds.top;
            float right = nodeBounds.right;
            float bottom = nodeBounds.bottom;
            Rectangle rectangle = new Rectangle(left, top, right, bottom);
            entries.add(new EntryDefault(spatialNode, rectangle));
        }
        // The entry list is stored under the id so that removeStroke can later delete these same
        // entries.
        this.strokeEntries.put(stroke.getId(), entries);
        this.spatialTree = this.spatialTree.insertAll(entries);
    }

    /**
     * Returns a new list on each call, and an empty tree (null root) gives an empty list. Entries
     * are tested by a ShapeMapper built from the query rectangle, and NodeCollectorAlt drops
     * duplicate nodes.
     */
    public final ArrayList<SpatialNode> queryNodes(Bounds bounds) {
        ArrayList<SpatialNode> nodes = new ArrayList<>();
        TreeInserter<SpatialNode, Rectangle> tree = this.spatialTree;
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        Rectangle rectangle = new Rectangle(left, top, right, bottom);
        NodeCollectorAlt nodeCollectorAlt = new NodeCollectorAlt(nodes);
        ShapeMapper condition = new ShapeMapper(rectangle);
        Node<SpatialNode, Rectangle> root = tree.currentNode;
        if(root != null) {
            root.forEachEntry(condition, nodeCollectorAlt);
        }
        return nodes;
    }

    public final void removeStroke(EntityId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if(!this.strokeEntries.containsKey(id)) {
            return;
        }
        TreeInserter tree = this.spatialTree;
        Iterable entries = this.strokeEntries.get(id);
        Intrinsics.checkNotNull(entries);
        for(LeafEntry entry : (Iterable<LeafEntry>)entries) {
            Intrinsics.checkNotNullParameter(entry, "entry");
            Node root = tree.currentNode;
            if(root != null) {
                // Each entry is passed to root.insertEntry with false, and the returned
                // NodeAndEntries supplies a new root, countDeleted and entriesToAdd.
                NodeAndEntries deletion = root.insertEntry(entry, false);
                Node node = deletion.node;
                if(node != null) {
                    Node currentRoot = tree.currentNode;
                    Intrinsics.checkNotNull(currentRoot);
                    // The tree is unchanged, so the entry was not found.
                    if(node == currentRoot) {
                        continue;
                    }
                }
                // The rebuilt tree gets the old depth minus countDeleted and minus the number of
                // entries to re-add, and insertAll then puts those entries back. A null returned
                // node starts the rebuild from an empty root.
                tree = new TreeInserter<>(deletion.node, tree.depth - deletion.countDeleted - deletion.entriesToAdd.size(), tree.config).insertAll(deletion.entriesToAdd);
            }
        }
        // The field is replaced once, after all entries are handled, and the id is dropped so the
        // stroke can be added again later.
        this.spatialTree = tree;
        this.strokeEntries.remove(id);
    }
}
