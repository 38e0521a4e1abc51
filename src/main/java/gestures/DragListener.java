package gestures;

import app.brush.listener.PointListener;

/**
 * Told of the points a finger moves through on the canvas after a long press.
 */
public interface DragListener extends PointListener {
}
