package app.listener;

/**
 * Scroll direction, up or down.
 */
public interface ScrollDirection {
    /**
     * The enclosing interface declares nothing else and serves only as a namespace.
     */
    public enum Direction { UP, DOWN }
}
