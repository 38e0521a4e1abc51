package app.animation;

import android.view.View;

/**
 * Small helpers for views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Sets the visibility (View.VISIBLE, INVISIBLE or GONE) only when it changes, so an unchanged
     * view is not laid out again.
     */
    public static void applyVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
