/*
 * One-shot layout hook that attaches the dialog to its anchor once the anchor has been laid out.
 * It then unregisters both itself and the global layout listener that created it.
 */
package app.ralbetro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View anchor;
    public final ViewLayoutListener listener;
    public final RalbeTroDialog owner;

    public LayoutChangeListener(RalbeTroDialog ralbeTroDialog, View view, ViewLayoutListener viewLayoutListener) {
        this.owner = ralbeTroDialog;
        this.anchor = view;
        this.listener = viewLayoutListener;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed first so later layout passes do not attach the dialog again.
        view.removeOnLayoutChangeListener(this);
        RalbeTroDialog ralbeTroDialog = this.owner;
        int initFlag = RalbeTroDialog.INIT_FLAG;
        ralbeTroDialog.attachToAnchor(view);
        // Stops the ViewLayoutListener from scheduling further attachments.
        this.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
    }
}
