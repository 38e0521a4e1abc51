/*
 * Decides from a stream of motion events when a two-finger zoom begins. handleMotionEvent records
 * each pointer's press time and a copy of its down event, and measures finger speed with a
 * velocity tracker. It keeps the spread between the fingers as a baseline. Once exactly two
 * presses are held, a move sets gestureActive if the spread has changed enough, the presses were
 * close together and recent, and both fingers are moving fast enough. The constructor registers a
 * display observer and derives the spread threshold from the screen's diagonal size.
 */
package zoom

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.WindowManager
import java.util.Collections
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sqrt

class TwoFingerGestureDetector(zoomGesture: ZoomGestureHandler, application: Application) {
    /**
     * Press time per pointer id, removed when that pointer lifts or on cancel; exactly two entries
     * is the two-finger condition.
     */
    private val pointerDownTimes = HashMap<Int, Long>()
    private var velocityTracker: VelocityTracker? = null
    private var lastSpreadDistance = 0.0
    private var gestureActive = false
    /**
     * Owned copies of down events per pointer id; each copy is recycled when it is replaced, when
     * its pointer lifts, or on cancel.
     */
    private val pointerEvents = HashMap<Int, MotionEvent>();
    private var velocityTrackerListeners = ListenerRegistry()
    private val displayObserver = DisplayObserver(zoomGesture)
    private val minVelocity = 25
    // 300 ms is configured as maximum time for fingers pressed in same time to be considered as two finger zoom gesture
    private val maxTimeGap = 300
    // 1000 ms is configured as maximum time for two fingers to be pressed. After that gesture will not be detected
    private val maxGapMillis = 1000L
    // two finger zoom gesture is being detected only if this time is reached
    private val minGapMillis = 240L
    /**
     * Display diagonal in inches to one decimal place; the spread must change by at least 30 minus
     * this many pixels.
     */
    private var spanThreshold: Double

    init {
        val registry = velocityTrackerListeners
        if (registry.listeners == null) {
            registry.listeners = ArrayList()
            registry.listenersByType = HashMap()
        }
        synchronized(registry.listeners) {
            if (!registry.listeners.contains(displayObserver)) {
                registry.listeners.add(displayObserver)
                Collections.sort(registry.listeners, registry.comparator)
                displayObserver.observable.registerObserver(registry)
                registry.listenersByType.put(DisplayObserver::class.java, displayObserver)
            }
        }

        val display = DisplayMetrics()
        val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        wm.defaultDisplay?.getMetrics(display)

        // Example: 1080 by 2340 pixels at 400 dpi gives 2.7 and 5.85 inches, a diagonal of 6.44,
        // stored as 6.4, so the spread threshold is 23.6 pixels.
        val heightInInches = (display.heightPixels / display.ydpi).toDouble()
        val widthInInches = (display.widthPixels / display.xdpi).toDouble()
        val displayDiagonalSizeInInches = sqrt(heightInInches.pow(2) + widthInInches.pow(2))

        spanThreshold = (10 * displayDiagonalSizeInInches).roundToLong() / 10.0;
    }

    /**
     * Straight-line distance in pixels between pointers 0 and 1, or -1 when the event does not
     * carry exactly two pointers.
     */
    private fun pointerDistance(event: MotionEvent): Double {
        return if (event.pointerCount == 2) {
            val x1 = event.getX(1).toDouble()
            val y1 = event.getY(1).toDouble()
            val x0 = event.getX(0).toDouble()
            val y0 = event.getY(0).toDouble()
            sqrt((x1 - x0).pow(2) + (y1 - y0).pow(2))
        } else {
            -1.0
        }
    }

    private fun isReleaseEvent(event: MotionEvent?): Boolean {
        if (gestureActive &&
            ((event?.actionMasked == MotionEvent.ACTION_UP) ||
                    (event?.actionMasked == MotionEvent.ACTION_POINTER_UP) ||
                    (event?.actionMasked == MotionEvent.ACTION_CANCEL))
        )
            return true;

        return false;
    }

    @SuppressLint("Recycle")
    fun handleMotionEvent(event: MotionEvent?): Boolean {
        // Taken before the branches below can clear gestureActive, so the final up of an active
        // gesture still returns true.
        val release = isReleaseEvent(event)

        // While a gesture is active, downs and moves skip all bookkeeping and just return true.
        if (!gestureActive || isReleaseEvent(event)) {
            var enoughVelocity = false
            val pointerIndex = event?.actionIndex ?: 0

            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    pointerDownTimes[event.getPointerId(pointerIndex)] = event.eventTime
                    pointerEvents.put(event.getPointerId(pointerIndex), MotionEvent.obtain(event))?.recycle()

                    // Reset on each press, so the measured speed covers only movement since the
                    // latest finger went down.
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    } else {
                        velocityTracker?.clear()
                    }

                    velocityTracker?.addMovement(event)

                    if (event.pointerCount == 2) {
                        lastSpreadDistance = pointerDistance(event)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    pointerDownTimes.remove(event.getPointerId(pointerIndex))
                    pointerEvents[event.getPointerId(pointerIndex)]?.recycle()
                    pointerEvents.remove(event.getPointerId(pointerIndex))
                    if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        pointerEvents.values.forEach { it.recycle() }
                        pointerEvents.clear()
                    }
                    velocityTracker?.recycle()
                    velocityTracker = null

                    // Only the last finger's ACTION_UP ends the gesture; lifting one of two
                    // fingers returns true but leaves the gesture active.
                    if (event.actionMasked == MotionEvent.ACTION_UP &&
                        gestureActive) {
                        gestureActive = false
                    }

                    // A pointer-up event still counts the lifting finger, so with two fingers this
                    // records the spread at the moment of lifting.
                    if (event.pointerCount == 2) {
                        lastSpreadDistance = pointerDistance(event)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (pointerDownTimes.size == 2 && !gestureActive && event.pointerCount == 2) {
                        velocityTracker?.let { tracker ->
                            tracker.addMovement(event)
                            // Units of 1000 give pixels per second; each finger's speed is the sum
                            // of its absolute x and y velocities, and both must exceed
                            // minVelocity.
                            tracker.computeCurrentVelocity(1000)
                            val velocity0 = (abs(tracker.getXVelocity(event.getPointerId(0))) + abs(tracker.getYVelocity(event.getPointerId(0))))
                            val velocity1 = (abs(tracker.getXVelocity(event.getPointerId(1))) + abs(tracker.getYVelocity(event.getPointerId(1))))
                            enoughVelocity = velocity0 > minVelocity && velocity1 > minVelocity
                        }
                    }
                }
            }

            if (pointerDownTimes.size == 2 && !gestureActive && event?.pointerCount == 2) {
                // Example: with a 23.6 pixel threshold, a baseline of 200 and a spread of 215
                // differ by 15, so the event is not claimed.
                if (abs(pointerDistance(event) - lastSpreadDistance) < (30 - spanThreshold)) {
                    return false
                }
                // enoughVelocity is set only on ACTION_MOVE, so activation happens only on a move.
                // The two down times must be under 300 ms apart, and 240 to 1000 ms must have
                // passed since the later press.
                val downTimeDifference = abs(pointerDownTimes.values.last() - pointerDownTimes.values.first())
                val downTimeAndCurrentTimeDifference = event.eventTime - maxOf(pointerDownTimes.values.first(), pointerDownTimes.values.last())
                if (downTimeDifference < maxTimeGap  && downTimeAndCurrentTimeDifference < maxGapMillis && downTimeAndCurrentTimeDifference > minGapMillis && enoughVelocity) {
                    gestureActive = true
                }
            }
        }

        if (release) return true

        return gestureActive
    }
}
