package app.selection;

/**
 * Receives the two-finger rotate gestures of a TransformLayout (the selection overlay turns the
 * selection by them).
 */
public interface RotateListener {
}
