package ui.gesture;

/**
 * Answers whether swipe and zoom gestures may currently be handled.
 */
public interface StateCheck {
    boolean canSwipe();

    boolean canZoom();
}
