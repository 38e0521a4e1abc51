package render;

/**
 * Told to redraw while a drag rests at the top or bottom edge of the canvas. Every request of a
 * direction that comes in while an earlier one is still waiting is counted into one call.
 */
public abstract class Redrawable {
    public enum Action {
        UP, DOWN
    }

    /**
     * Does nothing unless overridden.
     */
    public void redraw(Action action, int count) {
    }
}
