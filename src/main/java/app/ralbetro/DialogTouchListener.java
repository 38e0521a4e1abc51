/*
 * Dismisses the tip dialog on any touch of its content view.
 */
package app.ralbetro;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogTouchListener implements View.OnTouchListener {
    public final RalbeTroDialogFragment dialog;

    public DialogTouchListener(RalbeTroDialogFragment ralbeTroDialogFragment) {
        this.dialog = ralbeTroDialogFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RalbeTroDialogFragment ralbeTroDialogFragment = this.dialog;
        int i = RalbeTroDialogFragment.DEFAULT_VIEW_ID;
        Intrinsics.checkNotNullParameter(ralbeTroDialogFragment, "this$0");
        Dialog dialog = ralbeTroDialogFragment.getDialog();
        // Does nothing once the fragment no longer holds a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
