package gestures;

/**
 * Told when the user keeps scrolling at the top or bottom edge of the canvas. Every method does
 * nothing by default.
 */
public abstract class ScrollListener {
    public enum Direction {
        UP,
        DOWN
    }

    /** Scrolling went on past the edge in the given direction. */
    public void onScrollPastEdge(Direction direction) {
    }
}
