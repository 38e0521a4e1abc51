package canvas;

/**
 * Told of a long press on the canvas, at the point in the canvas view's coordinates.
 */
public interface CanvasPointerListener {
    void onLongPress(float x, float y);
}
