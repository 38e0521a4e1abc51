/*
 * Holds fragment ranges as a list and also gathers split events from concurrent coroutines. Each
 * call to addSplitPoints records a start event, an end event, both, or neither, and tags each one
 * with shapeSliceA.
 */
package erase

import app.geometry.FragmentRange
import app.geometry.SplitEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SplineFragments : ArrayList<FragmentRange>() {
    @JvmField
    val splitPoints = ArrayList<SplitEvent>()
    val mutex = Mutex()

    /**
     * A start event carries the flag false and an end event carries true.
     */
    suspend fun addSplitPoints(
        hasStart: Boolean,
        startSegmentIndex: Int,
        startSegmentT: Float,
        hasEnd: Boolean,
        endSegmentIndex: Int,
        endSegmentT: Float,
        shapeSliceA: Int
    ) {
        // Additions made through this method go to the non-thread-safe list one call at a time, so
        // a start and end from the same call stay adjacent.
        mutex.withLock {
            if (hasStart) {
                splitPoints.add(
                    SplitEvent(
                        startSegmentIndex,
                        startSegmentT,
                        shapeSliceA,
                        false
                    )
                )
            }
            if (hasEnd) {
                splitPoints.add(
                    SplitEvent(endSegmentIndex, endSegmentT, shapeSliceA, true)
                )
            }
        }
    }
}
