/*
 * Reacts to the bottom sheet closing by running the controller's dismiss callback, then detaching
 * itself and clearing the controller's dialog field so that a later showDialog call builds a fresh
 * sheet.
 */
package app.obvilor;

import android.app.Dialog;
import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final EraserPopupController controller;

    public DialogDismissListener(final EraserPopupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final EraserPopupController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        final Function0<Unit> onDismissed = controller.onDismissed;
        if (onDismissed != null) {
            onDismissed.invoke();
        }
        final Dialog dialog = controller.dialog;
        if (dialog != null) {
            // Detaching the listener drops the dialog's reference back to the controller once it
            // has fired.
            dialog.setOnDismissListener(null);
        }
        controller.dialog = null;
    }
}
