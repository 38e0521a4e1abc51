package gestures;

/**
 * Told of drag gestures on the canvas.
 */
public interface DragListener {
}
