/*
 * Callback taking a swipe direction, one of GestureTracker's Direction values.
 */
package touch2;

public interface GestureListener {
    void onSwipe(GestureTracker.Direction direction);
}
