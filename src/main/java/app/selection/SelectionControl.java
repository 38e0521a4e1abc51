package app.selection;

/**
 * A view that shows a lasso selection on the canvas and can be moved, scaled and turned by touch.
 */
public interface SelectionControl {
}
