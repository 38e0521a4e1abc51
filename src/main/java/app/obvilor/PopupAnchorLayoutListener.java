/*
 * Waits until a popup's anchor has been laid out, then shows the popup centred below the anchor
 * and stops listening.
 */
package app.obvilor;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PopupAnchorLayoutListener implements View.OnLayoutChangeListener {
    public final int contentWidth;
    public final PopupWindow window;

    public PopupAnchorLayoutListener(final int contentWidth, final PopupWindow window) {
        this.contentWidth = contentWidth;
        this.window = window;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes this a one-shot listener, so later layouts of the anchor do
        // not show the popup again.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        final int[] array2;
        final int[] array = array2 = new int[2];
        // Fills the anchor's top-left corner in window coordinates, with x at index 0 and y at
        // index 1.
        view.getLocationInWindow(array2);
        // Centre the popup horizontally below the anchor once it has been laid out.
        this.window.showAtLocation(view, 8388659, MathKt.roundToInt((view.getWidth() - this.contentWidth) * 0.5 + array[0]), array[1] + view.getHeight());
    }
}
