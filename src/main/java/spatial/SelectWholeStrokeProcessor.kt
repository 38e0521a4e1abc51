/*
 * Tests whether part of a stroke touches a selection segment and, on a hit, adds the whole stroke
 * to a shared result. processStrokePart writes the segment into pathBuffer, configures the
 * inherited renderer for the stroke, and emits the chosen spline range into pathState. It then
 * walks the produced polygons in consecutive pairs. For each pair whose combined bounds overlap
 * the segment's bounds, it tests the convex hull of the pair against the segment. The first hit
 * records the stroke and stops. pathBuffer, polyStart and polyEnd belong to the instance, so one
 * instance must not run two calls at once.
 */
package spatial

import app.document.NoteDocumentFactory
import app.ink.spline.FloatList
import app.ink.spline.NoteUtils
import ink.pipeline.PolygonHullProducer
import ink.stroke.NodeSelectInfo
import ink.stroke.StrokeRenderer

class SelectWholeStrokeProcessor(
    var result: SelectWholeStrokeResult
) : StrokeRenderer() {

    /**
     * Holds x0, y0, x1, y1 of the selection segment and is overwritten on each call.
     */
    var pathBuffer = FloatList().apply {
        val zeros = ArrayList<Float>(4)
        for (i in 0 until 4) {
            zeros.add(0F)
        }
        ensureCapacity(zeros.size + size)
        for (value in zeros) {
            add(value)
        }
    }

    suspend fun processStrokePart(splitSelection: NodeSelectInfo) {
        val stroke = splitSelection.node.stroke
        val startX: Float
        val startY: Float
        val endX: Float
        val endY: Float
        pathBuffer.set(splitSelection.p0x, 0)
        pathBuffer.set(splitSelection.p0y, 1)
        pathBuffer.set(splitSelection.p1x, 2)
        pathBuffer.set(splitSelection.p1y, 3)
        startX = splitSelection.p0x
        startY = splitSelection.p0y
        endX = splitSelection.p1x
        endY = splitSelection.p1y
        // Example: p0 = (5, 8) and p1 = (2, 3) give left 2, top 3, right 5, bottom 8.
        var left = minOf(startX, endX)
        var top = minOf(startY, endY)
        var right = maxOf(startX, endX)
        var bottom = maxOf(startY, endY)

        // The renderer must be configured before emitRange, and pathState must be finished before
        // its result is read.
        configure(stroke, false)
        renderer.emitRange(
            stroke.spline,
            splitSelection.node.startIndex,
            splitSelection.node.endIndex,
            splitSelection.node.startT,
            splitSelection.node.endT
        )

        pathState.finish()
        val polygons = pathState.result
        val n = polygons.ranges.size
        // With no polygons there is nothing to test; a single polygon has no consecutive pair, so
        // it is paired with itself.
        if (n == 0) return
        polygons.readInto(0, polyStart)
        var boundingBox = NoteUtils.getBoundingBox(polyStart)
        var i = 1
        // maxOf keeps one pass when n is 1. For n = 3, i runs 1 and 2, giving pairs (0,1) and
        // (1,2).
        while (i < maxOf(n, 2)) {
            polygons.readInto(minOf(i, n - 1), polyEnd)
            val polyEndBox = NoteUtils.getBoundingBox(polyEnd)
            // Bounds of the two consecutive polygons together, checked against the selection bounds
            val unionLeft = minOf(boundingBox.left, polyEndBox.left)
            val unionTop = minOf(boundingBox.top, polyEndBox.top)
            val unionRight = maxOf(boundingBox.right, polyEndBox.right)
            val unionBottom = maxOf(boundingBox.bottom, polyEndBox.bottom)
            // Boxes overlap only if neither lies wholly left, right, above or below the other.
            if (unionLeft <= right) {
                if (unionTop <= bottom && unionRight >= left)
                    if (unionBottom >= top) {
                        val hull = PolygonHullProducer.ConvexHull.hull(polyStart, polyEnd)
                        if (NoteDocumentFactory.pathsIntersect(hull, pathBuffer)) {
                            result.addWithLock(stroke)
                            return
                        }
                    }
            }
            // Swapping reuses the end buffer as the next start without reading it again.
            val tmp = polyStart
            polyStart = polyEnd
            polyEnd = tmp
            boundingBox = polyEndBox
            i++
        }
    }
}
