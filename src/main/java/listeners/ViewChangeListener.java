package listeners;

/**
 * The owner of a canvas view, which keeps the view's pan, zoom and selection mode when the view
 * goes away so that the next view can take them up.
 */
public interface ViewChangeListener {
}
