package app.selection;

/**
 * Receives the pinch-to-scale gestures of a TransformLayout (the selection overlay scales the
 * selection by them).
 */
public interface PinchScaleListener {
}
