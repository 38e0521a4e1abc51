package swipe;

import android.content.res.Resources;
import android.view.MotionEvent;

/**
 * Detects a swipe of two fingers moving the same way. The direction names the way the view
 * moves to: UP when the fingers drag the content down (towards what is above), DOWN when they drag
 * it up, and likewise LEFT and RIGHT. The caller reports a detected direction to the callback and
 * marks it handled, so it is reported once per gesture.
 */
public final class TwoFingerSwipeDetector {

    public enum SwipeDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    /** How far, in dp, both fingers must move the same way before it counts as a swipe. */
    private static final float MIN_DISTANCE_DP = 48f;

    public final SwipeCallback callback;
    /** The detected direction of the current gesture, null while none is detected. */
    public SwipeDirection direction;
    /** Set by the caller once the direction of the current gesture has been reported. */
    public boolean handled;

    private final float minDistance;
    private boolean tracking;
    private final float[] startX = new float[2];
    private final float[] startY = new float[2];

    public TwoFingerSwipeDetector(SwipeCallback callback) {
        this.callback = callback;
        this.minDistance = MIN_DISTANCE_DP * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Feeds one event; true while a swipe is detected in the current two finger gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = false;
                direction = null;
                handled = false;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a new gesture; a third one ends it.
                if (event.getPointerCount() == 2) {
                    for (int i = 0; i < 2; i++) {
                        startX[i] = event.getX(i);
                        startY[i] = event.getY(i);
                    }
                    tracking = true;
                    direction = null;
                    handled = false;
                } else {
                    tracking = false;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && event.getPointerCount() == 2 && direction == null) {
                    direction = detect(event);
                }
                return tracking && direction != null;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }

    private SwipeDirection detect(MotionEvent event) {
        float dx0 = event.getX(0) - startX[0];
        float dy0 = event.getY(0) - startY[0];
        float dx1 = event.getX(1) - startX[1];
        float dy1 = event.getY(1) - startY[1];
        // Both fingers must have gone far enough along the same axis and the same way; fingers
        // moving apart or together are a pinch, not a swipe.
        if (Math.abs(dy0) >= Math.abs(dx0) && Math.abs(dy1) >= Math.abs(dx1)) {
            if (dy0 >= minDistance && dy1 >= minDistance) {
                return SwipeDirection.UP;
            }
            if (dy0 <= -minDistance && dy1 <= -minDistance) {
                return SwipeDirection.DOWN;
            }
        } else if (Math.abs(dx0) > Math.abs(dy0) && Math.abs(dx1) > Math.abs(dy1)) {
            if (dx0 >= minDistance && dx1 >= minDistance) {
                return SwipeDirection.LEFT;
            }
            if (dx0 <= -minDistance && dx1 <= -minDistance) {
                return SwipeDirection.RIGHT;
            }
        }
        return null;
    }
}
