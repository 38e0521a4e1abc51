/*
 * One-shot layout listener that, on the observed view's next layout, makes the rail focusable,
 * attaches a RailFocusListener and requests focus for it.
 */
package app.library.navigation;

import android.view.View;

import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import kotlin.jvm.internal.Intrinsics;

public final class RailLayoutListener implements View.OnLayoutChangeListener {
    public final LibraryNavigationRail rail;

    public RailLayoutListener(LibraryNavigationRail  rail) {
        this.rail = rail;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed before anything else so later layout passes do not request focus again.
        view.removeOnLayoutChangeListener(this);
        this.rail.setFocusable(true);
        // Set before requestFocus so the gain that request causes reaches RailFocusListener, which
        // turns focusability back off.
        this.rail.setOnFocusChangeListener(new RailFocusListener(this.rail));
        this.rail.requestFocus();
    }
}
