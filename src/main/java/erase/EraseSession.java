/*
 * Erases with an eraser stroke over a spatial model in two parallel passes. The eraser spline goes
 * through fragmentSorter and segmentBuilder, which yield a sequence of eraser polygons. Each pair
 * of consecutive polygons is one sweep: its combined bounds pick model nodes, and each node
 * becomes a NodeEraseProcessingInfo work item. EraseQueryLambda then processes the items in
 * parallel, and the split points land in strokeCollector. ParallelSortOutputsCoroutine then turns
 * each stroke's splits into fragments. The buffers, the work list and the collector are fields
 * that every erase call reuses.
 */
package erase;

import app.geometry2.Bounds;
import app.identity.Entity;
import app.ink.spline.FloatList;
import app.ink.spline.MutexObjectPool;
import app.ink.spline.NoteUtils;

import ink.pipeline.CurveStrokeProducer;
import ink.pipeline.PolygonHullProducer;
import ink.pipeline.SegmentResult;
import ink.pipeline.SpatialQuery;

import ink.stroke.SpatialModel;
import ink.stroke.SpatialNode;

import java.util.ArrayList;

import parallel.ParallelExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EraseSession {

    /**
     * Holds the split points per stroke part; erase clears it first, and pooled processors write
     * into it.
     */
    public final EraseStrokePartResult strokeCollector;

    public final CurveStrokeProducer fragmentSorter;

    /**
     * Attached to fragmentSorter during erase; after finish, its result holds the eraser polygons,
     * one per range.
     */
    public final SpatialQuery segmentBuilder;

    /**
     * Holds the first polygon of the current sweep; it swaps with pendingPath after each step.
     */
    public FloatList currentPath;

    /**
     * Receives the next polygon on each step, so each step reads only one polygon from the segment
     * result.
     */
    public FloatList pendingPath;

    /**
     * Work items for the parallel query pass, cleared before each sweep loop.
     */
    public final ArrayList pendingStrokes;

    /**
     * Every processor the pool creates shares strokeCollector.
     */
    public final MutexObjectPool<EraseStrokePartProcessor> processorPool;

    /**
     * The model queried for nodes that lie under each sweep.
     */
    public final SpatialModel eraserInput;

    public EraseSession(SpatialModel eraserInput) {
        super();
        this.strokeCollector = new EraseStrokePartResult();
        this.fragmentSorter = new CurveStrokeProducer();
        this.segmentBuilder = new SpatialQuery();
        this.currentPath = new FloatList();
        this.pendingPath = new FloatList();
        this.pendingStrokes = new ArrayList<>();
        this.processorPool = new MutexObjectPool<>(new ProcessorFactory());
        this.eraserInput = eraserInput;
        this.fragmentSorter.initialized = false;
    }

    /**
     * Sweeps the eraser stroke over the model: every pair of consecutive eraser polygons is tested
     * against the stroke nodes near it, in parallel, and the cut positions are collected per stroke
     * in strokeCollector. The kept fragments of each cut stroke are then sorted out from them.
     */
    public final void erase(Entity eraserStroke) {
        // Drops splits left from the previous call, so the sort pass sees only this eraser's cuts.
        this.strokeCollector.getSplitsByPart().clear();
        // The sorter is attached before the spline is fed to it, and the result is read only after
        // finish.
        this.segmentBuilder.attach(this.fragmentSorter, eraserStroke);
        this.fragmentSorter.processSegment(true, true, eraserStroke.getSpline(), null);
        this.segmentBuilder.finish();
        SegmentResult segments = this.segmentBuilder.result;
        // Number of eraser polygons; a sweep count is one less.
        int count = segments.ranges.size();
        // Sweeping needs a pair of consecutive eraser polygons.
        if (count < 2) {
            return;
        }
        segments.readInto(0, this.currentPath);
        Bounds previousBounds = NoteUtils.getBoundingBox(this.currentPath);
        this.pendingStrokes.clear();
        for (int i = 1; i < count; i++) {
            segments.readInto(i, this.pendingPath);
            Bounds bounds = NoteUtils.getBoundingBox(this.pendingPath);
            // The union of both polygons' boxes; for example, (0,0,10,10) and (5,-2,20,8) give
            // (0,-2,20,10).
            Bounds sweepBounds = new Bounds(Math.min(previousBounds.left, bounds.left), Math.min(previousBounds.top, bounds.top),
                    Math.max(previousBounds.right, bounds.right), Math.max(previousBounds.bottom, bounds.bottom));
            ArrayList<SpatialNode> nodes = this.eraserInput.queryNodes(sweepBounds);
            if (!nodes.isEmpty()) {
                // The hull of both polygons is built only when some node is hit, and all items of
                // this sweep share that one list.
                FloatList sweepHull = PolygonHullProducer.ConvexHull.hull(this.currentPath, this.pendingPath);
                for (SpatialNode node : nodes) {
                    // i - 1 is the index of the sweep's first polygon, so the values run from 0 to
                    // count - 2.
                    this.pendingStrokes.add(new NodeEraseProcessingInfo(node, sweepBounds, sweepHull, i - 1));
                }
            }
            // Swapping makes the polygon just read the start of the next sweep and frees the old
            // buffer for the next readInto.
            FloatList swap = this.currentPath;
            this.currentPath = this.pendingPath;
            this.pendingPath = swap;
            previousBounds = bounds;
        }
        ParallelExecutor.parallelForeach(this.pendingStrokes, new EraseQueryLambda(this));
        // The sort pass follows the query pass, because it reads the splits that pass stored; it
        // runs on a copy of the entry set, one entry per task.
        ParallelExecutor.parallelForeach(new ArrayList<>(this.strokeCollector.getSplitsByPart().entrySet()), new ParallelSortOutputsCoroutine(null));
    }

    // Creates a new processor bound to this session's result collector for the pool.
    private final class ProcessorFactory extends Lambda implements Function0 {
        ProcessorFactory() {
            // Arity 0 matches Function0.invoke, which takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            return new EraseStrokePartProcessor(strokeCollector);
        }
    }
}
