/*
 * Waits on global layout for the dialog's anchor view. It attaches the dialog at once when the
 * anchor is already laid out, and hands off to a LayoutChangeListener when a layout is still
 * pending.
 */
package app.ralbetro;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RalbeTroDialog owner;

    public ViewLayoutListener(RalbeTroDialog ralbeTroDialog) {
        this.owner = ralbeTroDialog;
    }

    @Override
    public final void onGlobalLayout() {
        View findAnchorView = this.owner.findAnchorView();
        // With no anchor found, the listener stays registered and tries again on the next layout
        // pass.
        if (findAnchorView != null) {
            RalbeTroDialog ralbeTroDialog = this.owner;
            if (!findAnchorView.isLaidOut() || findAnchorView.isLayoutRequested()) {
                findAnchorView.addOnLayoutChangeListener(new LayoutChangeListener(ralbeTroDialog, findAnchorView, this));
            } else {
                ralbeTroDialog.attachToAnchor(findAnchorView);
                findAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
