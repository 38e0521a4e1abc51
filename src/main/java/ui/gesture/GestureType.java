/*
 * Gesture kinds, including a marker for non-two-finger events.
 */
package ui.gesture;

public enum GestureType {
    ZOOM,
    SWIPE_UP,
    SWIPE_DOWN,
    NOT_TWO_FINGER_EVENT
}
