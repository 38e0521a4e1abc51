/*
 * Finds which whole strokes an eraser stroke touches. erase turns the eraser spline into a
 * sequence of outline segments through hitIndex and sweepIndex, then sweeps over each consecutive
 * pair of segments. For each pair it builds one bounding box and one convex hull, asks the spatial
 * model for nodes inside the box, and queues one piece per node. Pooled processors then test the
 * pieces in parallel and write hits into the single shared result. The buffers and the pieces list
 * are fields reused on every call.
 */
package erase

import app.identity.Entity
import app.ink.spline.FloatList
import app.ink.spline.MutexObjectPool
import app.ink.spline.NoteUtils
import app.geometry2.Bounds
import ink.pipeline.CurveStrokeProducer
import ink.pipeline.PolygonHullProducer
import ink.pipeline.SpatialQuery
import ink.stroke.SpatialModel
import parallel.ParallelExecutor

class EraseWholeStrokeManipulation(val spatialModel: SpatialModel) {
    val result = EraseWholeStrokeResult()
    val hitIndex = CurveStrokeProducer()
    val sweepIndex = SpatialQuery()
    var currentBuffer = FloatList()
    var nextBuffer = FloatList()
    val pieces = ArrayList<NodeEraseProcessingInfo>()
    /**
     * The pool creates processors only when needed, and each one is handed the same result, so
     * every hit lands in one set.
     */
    val processors = MutexObjectPool<EraseWholeStrokeProcessor> {
        EraseWholeStrokeProcessor(result)
    }

    init {
        hitIndex.initialized = false
    }

    fun erase(eraserStroke: Entity) {
        // Results from an earlier erase would otherwise stay in the set, because processors only
        // ever add to it.
        result.items.clear()
        sweepIndex.attach(hitIndex, eraserStroke)
        hitIndex.processSegment(true, true, eraserStroke.spline, null)
        sweepIndex.finish()
        val results = sweepIndex.result
        val segCount = results.ranges.size
        if (segCount == 0) {
            return
        }
        // Sweeping needs a pair of consecutive segments, so a single segment is paired with itself.
        results.readInto(0, currentBuffer)
        var prevStrokeBB = NoteUtils.getBoundingBox(currentBuffer)
        pieces.clear()
        // Collect the nodes near each swept eraser segment; they are tested in parallel afterwards
        for (pathSegI in 1..maxOf(segCount - 1, 1)) {
            // With segCount 4 the loop runs 1..3 and reads pairs (0,1), (1,2) and (2,3). With
            // segCount 1 it runs once and the index is clamped to 0, giving the pair (0,0).
            results.readInto(minOf(pathSegI, segCount - 1), nextBuffer)
            val strokeBB = NoteUtils.getBoundingBox(nextBuffer)
            val sweepBB = Bounds(
                minOf(prevStrokeBB.left, strokeBB.left),
                minOf(prevStrokeBB.top, strokeBB.top),
                maxOf(prevStrokeBB.right, strokeBB.right),
                maxOf(prevStrokeBB.bottom, strokeBB.bottom)
            )
            val nearbyNodes = spatialModel.queryNodes(sweepBB)
            if (nearbyNodes.size > 0) {
                val sweepHull = PolygonHullProducer.ConvexHull.hull(currentBuffer, nextBuffer)
                // This is the index of the earlier segment in the pair; it is 0 in the
                // single-segment case.
                val sweepSegA = pathSegI - 1
                nearbyNodes.forEach {
                    pieces.add(
                        NodeEraseProcessingInfo(
                            it,
                            sweepBB,
                            sweepHull,
                            sweepSegA
                        )
                    )
                }
            }
            // Swapping makes the later segment the start of the next pair without reading it
            // again, and its box is carried forward the same way.
            val temp = currentBuffer
            currentBuffer = nextBuffer
            nextBuffer = temp
            prevStrokeBB = strokeBB
        }

        // Each piece borrows a processor for the length of one test, so no two pieces share its
        // buffers at the same time.
        ParallelExecutor.parallelForeach(pieces) {
            val processor = processors.take()
            processor.processStrokePart(it)
            processors.release(processor)
        }
    }
}
