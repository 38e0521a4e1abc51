/*
 * Holds the state of a swipe tracker: a listener, two maps keyed by Integer, and limits fixed in
 * the constructor. The tracking and swipeEnabled flags start false and lastDirection starts null,
 * by Java defaults.
 */
package touch2;

import android.view.MotionEvent;

import com.renreria.notes.edit.EditModeFragment;

import java.util.HashMap;

public final class GestureTracker {
    public enum Direction { UP, DOWN, LEFT, RIGHT }

    public final GestureListener listener;
    public final HashMap<Integer, MotionEvent> activeEvents;
    public final HashMap<Integer, Long> downTimes;
    public final int tapTimeoutMs;
    public int swipeThreshold;
    public final int touchSlop;

    public Direction lastDirection;
    public boolean tracking;
    public boolean swipeEnabled;

    public GestureTracker(EditModeFragment.SwipeCallback listener) {
        // A SwipeCallback is stored in a GestureListener field, so that callback type must
        // implement GestureListener.
        this.listener = listener;
        this.activeEvents = new HashMap<>();
        this.downTimes = new HashMap<>();
        this.tapTimeoutMs = 300;
        this.swipeThreshold = 500;
        this.touchSlop = 100;
    }
}
