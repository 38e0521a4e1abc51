package swipe;

/**
 * Told once per gesture of the direction of a detected two finger swipe.
 */
public interface SwipeCallback {
    void onSwipe(TwoFingerSwipeDetector.SwipeDirection direction);
}
