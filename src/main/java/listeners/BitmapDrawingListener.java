package listeners;

/**
 * Told when the canvas has drawn a bitmap that was handed to it (a page image shown while the
 * page's strokes are loaded).
 */
public interface BitmapDrawingListener {
    void onBitmapDrawn();
}
