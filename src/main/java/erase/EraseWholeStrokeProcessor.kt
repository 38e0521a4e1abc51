/*
 * Decides for one queued node whether its stroke touches the eraser sweep it was queued with. It
 * emits the node's range of the stroke spline into outline segments, then sweeps consecutive pairs
 * in the same way as the eraser side. A pair is tested first by box and then by exact hull. The
 * first hit adds the whole stroke to the shared result and ends the walk.
 */
package erase

import app.ink.spline.NoteUtils
import ink.pipeline.PolygonHullProducer
import ink.stroke.StrokeRenderer
import app.document.NoteDocumentFactory

class EraseWholeStrokeProcessor(
    val result: EraseWholeStrokeResult
) : StrokeRenderer() {

    suspend fun processStrokePart(info: NodeEraseProcessingInfo) {
        val node = info.node
        val strokeBrush = node.stroke
        configure(strokeBrush, false)
        renderer.emitRange(
            strokeBrush.spline,
            node.startIndex,
            node.endIndex,
            node.startT,
            node.endT
        )
        pathState.finish()
        val strokeResults = pathState.result
        val pathCount = strokeResults.ranges.size
        if (pathCount == 0) {
            // An empty outline gives nothing to test, so the stroke is not marked.
            return
        }
        // A single segment has no pair to sweep, so it is paired with itself.
        strokeResults.readInto(0, polyStart)
        var prevBB = NoteUtils.getBoundingBox(polyStart)
        // With pathCount 3 the legs are 1 and 2, which test pairs (0,1) and (1,2).
        for (strokeLeg in 1..maxOf(pathCount - 1, 1)) {
            strokeResults.readInto(minOf(strokeLeg, pathCount - 1), polyEnd)
            val strokeSegmentBB = NoteUtils.getBoundingBox(polyEnd)
            // Cheap bounding-box test first, exact hull intersection only on overlap
            if (
                minOf(prevBB.left, strokeSegmentBB.left) <= info.eraserSegmentBB.right &&
                minOf(prevBB.top, strokeSegmentBB.top) <= info.eraserSegmentBB.bottom &&
                maxOf(prevBB.right, strokeSegmentBB.right) >= info.eraserSegmentBB.left &&
                maxOf(prevBB.bottom, strokeSegmentBB.bottom) >= info.eraserSegmentBB.top
            ) {
                // The box comparisons are inclusive, so boxes that only share an edge still reach
                // the hull test.
                val strokeSegmentHull =
                    PolygonHullProducer.ConvexHull.hull(
                        polyStart,
                        polyEnd
                    )
                if (NoteDocumentFactory.pathsIntersect(strokeSegmentHull, info.eraserHull)) {
                    // Because the set drops duplicates, a stroke reached through several nodes or
                    // eraser segments is stored once.
                    result.addWithLock(strokeBrush)
                    // One hit is enough to erase the whole stroke, so the remaining legs are
                    // skipped.
                    break
                }
            }
            val temp = polyStart
            polyStart = polyEnd
            polyEnd = temp
            prevBB = strokeSegmentBB
        }
    }
}
