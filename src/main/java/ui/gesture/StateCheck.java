package ui.gesture;

/**
 * Handles the swipes that page through a note; each returns whether the page changed.
 */
public interface StateCheck {
    boolean onSwipeDown();

    boolean onSwipeUp();
}
