package app.selection;

import android.graphics.RectF;

/**
 * Receives the selection's bounding box each time it changes.
 */
public interface BoundsListener {
    /**
     * Called whenever the bounding box changed
     */
    void onBoundsChanged(RectF bounds);
}
