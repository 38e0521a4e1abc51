/*
 * Focus listener that reacts only to focus being gained: it makes the rail non-focusable again and
 * removes itself as the rail's focus listener, so it handles one gain.
 */
package app.library.navigation;

import android.view.View;

import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

public final class RailFocusListener implements View.OnFocusChangeListener {
    public final LibraryNavigationRail rail;

    public RailFocusListener(LibraryNavigationRail  rail) {
        this.rail = rail;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Losing focus is ignored, so the listener stays attached until the rail first gains
        // focus.
        if (z) {
            this.rail.setFocusable(false);
            this.rail.setOnFocusChangeListener((View.OnFocusChangeListener) null);
        }
    }
}
