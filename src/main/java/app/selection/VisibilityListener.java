package app.selection;

/**
 * Told when a selection view is shown or hidden.
 */
public interface VisibilityListener {
}
