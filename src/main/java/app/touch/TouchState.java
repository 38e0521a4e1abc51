/*
 * Touch bookkeeping bound to a TouchZoomController: two Integer-keyed maps of MotionEvents and
 * long times, counters for active pointers and last distance, a touching flag, and fixed limits
 * maxHistory 100 and touchSlop 35.
 */
package app.touch;

import android.view.MotionEvent;

import java.util.HashMap;

public final class TouchState {
    public final int maxHistory;
    public final int touchSlop;
    public final HashMap<Integer, MotionEvent> pointerEvents;
    public final HashMap<Integer, Long> pointerTimes;
    public TouchZoomController controller;

    public boolean isTouching;
    public double lastDistance;
    public int activePointers;

    public TouchState(TouchZoomController controller) {
        this.controller = controller;
        this.maxHistory = 100;
        this.pointerEvents = new HashMap<>();
        this.pointerTimes = new HashMap<>();
        this.touchSlop = 35;
    }
}
