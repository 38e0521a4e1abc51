package erase

import app.ink.spline.NoteUtils
import ink.pipeline.PolygonHullProducer
import ink.stroke.StrokeRenderer
import app.document.NoteDocumentFactory

/**
 * Renders one node's part of a stroke and records the whole stroke once any swept pair of its
 * segments meets the eraser hull.
 */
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
            return
        }
        // With a single segment there is no pair to sweep, so that segment is tested on its own.
        if (pathCount == 1) {
            strokeResults.readInto(0, polyStart)
            strokeResults.readInto(0, polyEnd)
            val singleBB = NoteUtils.getBoundingBox(polyStart)
            if (
                singleBB.left <= info.eraserSegmentBB.right &&
                singleBB.top <= info.eraserSegmentBB.bottom &&
                singleBB.right >= info.eraserSegmentBB.left &&
                singleBB.bottom >= info.eraserSegmentBB.top
            ) {
                val singleHull = PolygonHullProducer.ConvexHull.hull(polyStart, polyEnd)
                if (NoteDocumentFactory.pathsIntersect(singleHull, info.eraserHull)) {
                    result.addWithLock(strokeBrush)
                }
            }
            return
        }
        strokeResults.readInto(0, polyStart)
        var prevBB = NoteUtils.getBoundingBox(polyStart)
        for (strokeLeg in 1..<pathCount) {
            strokeResults.readInto(strokeLeg, polyEnd)
            val strokeSegmentBB = NoteUtils.getBoundingBox(polyEnd)
            // Cheap bounding-box test first, exact hull intersection only on overlap
            if (
                minOf(prevBB.left, strokeSegmentBB.left) <= info.eraserSegmentBB.right &&
                minOf(prevBB.top, strokeSegmentBB.top) <= info.eraserSegmentBB.bottom &&
                maxOf(prevBB.right, strokeSegmentBB.right) >= info.eraserSegmentBB.left &&
                maxOf(prevBB.bottom, strokeSegmentBB.bottom) >= info.eraserSegmentBB.top
            ) {
                val strokeSegmentHull =
                    PolygonHullProducer.ConvexHull.hull(
                        polyStart,
                        polyEnd
                    )
                if (NoteDocumentFactory.pathsIntersect(strokeSegmentHull, info.eraserHull)) {
                    result.addWithLock(strokeBrush)
                    // One hit is enough to erase the whole stroke, so the remaining segments are
                    // skipped.
                    break
                }
            }
            // Reuse the buffers: the segment just read starts the next pair.
            val temp = polyStart
            polyStart = polyEnd
            polyEnd = temp
            prevBB = strokeSegmentBB
        }
    }
}
