package listener;

/**
 * Told when inking starts (true) and stops (false), so the zoom and page controls can get out of
 * the way.
 */
public interface ZoomController2 {
    void onInkingChanged(boolean inking);
}
