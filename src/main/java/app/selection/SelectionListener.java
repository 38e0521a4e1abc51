package app.selection;

/**
 * Set on a selection layer by the canvas view model that owns the selection, so the layer's
 * views can reach that view model.
 */
public interface SelectionListener {
}
