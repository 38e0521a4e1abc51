package editmode;

/**
 * Set on the path rendering view to be told of committed pans and zooms; the view asks its
 * fragment to redraw the strokes.
 */
public interface TransformationListener {
}
