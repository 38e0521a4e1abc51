/*
 * Runs when an anchored popup closes: it calls the controller's dismiss callback, detaches itself
 * from that popup and clears the controller's popup field.
 */
package app.obvilor;

import android.widget.PopupWindow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow window;
    public final EraserPopupController controller;

    public PopupDismissListener(final EraserPopupController controller, final PopupWindow window) {
        this.controller = controller;
        this.window = window;
    }

    @Override
    public final void onDismiss() {
        final EraserPopupController controller = this.controller;
        final PopupWindow window = this.window;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(window, "$this_apply");
        final Function0<Unit> onDismissed = controller.onDismissed;
        if (onDismissed != null) {
            onDismissed.invoke();
        }
        window.setOnDismissListener(null);
        // With the field cleared, dismissAll and showPopup treat the controller as having no
        // popup.
        controller.popupWindow = null;
    }
}
