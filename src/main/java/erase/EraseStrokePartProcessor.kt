/*
 * Re-renders the span of a stroke that a spatial node covers into a sequence of polygons, then
 * walks each adjacent pair of polygons to see whether the eraser's convex hull touches the area
 * swept between them. For each touching pair it decides whether the erased region begins or ends
 * inside that pair, and locates entry and exit spline positions with searchBegin and searchEnd.
 * The polygon buffers polyStart and polyEnd, the renderer and pathState come from StrokeRenderer
 * and are reused on every call. Any boundaries found are stored as split points in the stroke's
 * SplineFragments, which come from the shared result.
 */
package erase

import app.document.NoteDocumentFactory
import app.ink.spline.NoteUtils
import ink.pipeline.PolygonHullProducer
import ink.stroke.StrokeRenderer
import kotlin.math.max
import kotlin.math.min

/**
 * Split points from every call go into result, which creates one SplineFragments per stroke under
 * its mutex.
 */
class EraseStrokePartProcessor(val result: EraseStrokePartResult) : StrokeRenderer() {

    internal suspend fun processStrokePart(node: NodeEraseProcessingInfo) {
        val spatialInfo = node.node
        val stroke = spatialInfo.stroke
        val intersectionBB = node.eraserSegmentBB
        val convexHull = node.eraserHull
        val spline = stroke.spline.path

        // The part must be rendered and finished before pathState.result and
        // renderer.pendingPaths are read below.
        configure(stroke, true)
        val nodeRender = renderer
        nodeRender.emitRange(
            stroke.spline,
            spatialInfo.startIndex,
            spatialInfo.endIndex,
            spatialInfo.startT,
            spatialInfo.endT
        )
        pathState.finish()
        val indexedFloatList = spline
        val size = indexedFloatList.size
        // Number of spine points in the flat float list, for example 40 floats with a bitCount of
        // 4 gives 10.
        val spineCount = if (size == 0) 0 else size / NoteUtils.bitCount(indexedFloatList.index)
        // Index used to recognise the stroke's final render position; with 10 spine points it is
        // 6.
        val lastSegmentIndex = spineCount - 3 - 1
        val polygons = pathState.result
        var count = polygons.ranges.size
        // With no polygons there is nothing to erase.
        if (count == 0) return
        var i = 0
        // A single polygon forms no pair, so no swept area can be tested.
        if (count == 1) return
        // pendingPaths lines up with the polygons by index, so entry i gives the spline index and
        // fraction where polygon i was emitted.
        var startIndexPrev = renderer.pendingPaths[i].index
        var startTPrev = renderer.pendingPaths[i].fraction
        polygons.readInto(i, polyStart)
        // Bounds of the previous polygon, carried forward so each polygon's box is computed only
        // once.
        var accBB = NoteUtils.getBoundingBox(polyStart)
        if (i + 1 >= count) return
        // Fetched lazily so the result's mutex is taken only when a split is actually recorded,
        // and at most once per call.
        var splitPoints: SplineFragments? = null
        i = 1
        while (i < count) {
            val index = i
            val pathPos = renderer.pendingPaths[index]
            val startIndex = pathPos.index
            val startT = pathPos.fraction
            polygons.readInto(index, polyEnd)
            val nextBB = NoteUtils.getBoundingBox(polyEnd)
            val currIntersectionBB = accBB
            // Bounds covering both the previous and the current polygon
            val left = min(currIntersectionBB.left, nextBB.left)
            val top = min(currIntersectionBB.top, nextBB.top)
            val right = max(currIntersectionBB.right, nextBB.right)
            val bottom = max(currIntersectionBB.bottom, nextBB.bottom)
            // These nested checks form a cheap axis-aligned overlap test between the pair's
            // combined box and the eraser segment's box, run before the costlier hull test.
            if (left <= intersectionBB.right) {
                if (top <= intersectionBB.bottom) {
                    if (right >= intersectionBB.left) {
                        // The hull of both polygons covers the area swept between the previous and
                        // current positions.
                        if (bottom >= intersectionBB.top && NoteDocumentFactory.pathsIntersect(
                                PolygonHullProducer.ConvexHull.hull(
                                    polyStart,
                                    polyEnd
                                ), convexHull
                            )
                        ) {
                            val startInside =
                                NoteDocumentFactory.pathsIntersect(polyStart, convexHull)
                            val endInside = NoteDocumentFactory.pathsIntersect(polyEnd, convexHull)
                            var startIntersectIndex = 0
                            var startIntersectT = 0F
                            var hasStart: Boolean
                            var endIntersectIndex = 0
                            var endIntersectT = 0F
                            var hasEnd: Boolean
                            // Both ends are inside, so this whole pair is erased and a boundary
                            // exists only where the stroke itself starts or ends.
                            if (startInside && endInside) {
                                // A start boundary is recorded only when the previous position is
                                // the very start of the stroke, index 0 at spline.ts.
                                if (startIndexPrev == 0 && startTPrev == stroke.spline.ts) {
                                    startIntersectIndex = startIndexPrev
                                    startIntersectT = startTPrev
                                    hasStart = true
                                } else {
                                    startIntersectIndex = 0
                                    startIntersectT = 0F
                                    hasStart = false
                                }
                                // An end boundary is recorded only when the current position is
                                // the stroke's last one, lastSegmentIndex at spline.tf.
                                if (startIndex != lastSegmentIndex || startT != stroke.spline.tf) {
                                    endIntersectIndex = 0
                                    endIntersectT = 0F
                                    hasEnd = false
                                } else {
                                    endIntersectIndex = startIndex
                                    endIntersectT = startT
                                    hasEnd = true
                                }
                            } else if (startInside) {
                                if (startIndexPrev == 0 && startTPrev == stroke.spline.ts) {
                                    startIntersectIndex = startIndexPrev
                                    startIntersectT = startTPrev
                                    hasStart = true
                                } else {
                                    startIntersectIndex = 0
                                    startIntersectT = 0F
                                    hasStart = false
                                }
                                // searchEnd locates the exit point, using the end polygon, between
                                // the previous and current positions.
                                val res = searchEnd(
                                    spline,
                                    convexHull,
                                    polyEnd,
                                    startIndexPrev,
                                    startTPrev,
                                    startIndex,
                                    startT
                                )
                                endIntersectIndex = res.index
                                endIntersectT = res.fraction
                                hasEnd = true
                            } else if (endInside) {
                                val beginResult = searchBegin(
                                    spline,
                                    convexHull,
                                    polyStart,
                                    startIndexPrev,
                                    startTPrev,
                                    startIndex,
                                    startT
                                )
                                startIntersectIndex = beginResult.index
                                startIntersectT = beginResult.fraction
                                if (startIndex != lastSegmentIndex || startT != stroke.spline.tf) {
                                    endIntersectIndex = 0
                                    endIntersectT = 0F
                                    hasEnd = false
                                } else {
                                    endIntersectIndex = startIndex
                                    endIntersectT = startT
                                    hasEnd = true
                                }

                                hasStart = true
                            } else {
                                val beginResult = searchBegin(
                                    spline,
                                    convexHull,
                                    polyStart,
                                    startIndexPrev,
                                    startTPrev,
                                    startIndex,
                                    startT
                                )
                                // The exit search begins at the entry that was found, not at the
                                // previous position.
                                val endResult = searchEnd(
                                    spline,
                                    convexHull,
                                    polyEnd,
                                    beginResult.index,
                                    beginResult.fraction,
                                    startIndex,
                                    startT
                                )
                                val beginIndex = beginResult.index
                                val endIndex = endResult.index
                                // The crossing is kept only if the entry strictly precedes the
                                // exit: (3, 0.4) then (3, 0.7) is kept, but (3, 0.7) then (3,
                                // 0.4), or two equal positions, are dropped.
                                if (beginIndex == endIndex && beginResult.fraction < endResult.fraction || beginIndex < endIndex) {
                                    startIntersectIndex = beginIndex
                                    startIntersectT = beginResult.fraction
                                    endIntersectIndex = endIndex
                                    endIntersectT = endResult.fraction
                                    hasStart = true
                                    hasEnd = true
                                } else {
                                    startIntersectIndex = 0
                                    startIntersectT = 0F
                                    endIntersectIndex = 0
                                    endIntersectT = 0F
                                    hasStart = false
                                    hasEnd = false
                                }
                            }
                            // Pairs that produced no boundary leave the result untouched.
                            if (hasStart || hasEnd) {
                                var currentSplits = splitPoints
                                if (currentSplits == null) {
                                    currentSplits = result.getSplitsForStroke(stroke)
                                    splitPoints = currentSplits
                                }
                                // The eraser segment index is stored with the splits so they can
                                // be traced back to the eraser segment that caused them.
                                currentSplits.addSplitPoints(
                                    hasStart,
                                    startIntersectIndex,
                                    startIntersectT,
                                    hasEnd,
                                    endIntersectIndex,
                                    endIntersectT,
                                    node.eraserSegmentIndex
                                )
                            }
                        }
                    }
                }
            }
            // Move the current position and bounds into the previous slot for the next pair.
            accBB = nextBB
            startIndexPrev = startIndex
            startTPrev = startT
            i = index + 1
            // The current end polygon becomes the start polygon of the next step
            val previousStart = polyStart
            polyStart = polyEnd
            polyEnd = previousStart
        }
    }
}
