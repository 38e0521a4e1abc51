/*
 * Handles button clicks on a MessageDialogFragment. The int given to the constructor picks the
 * outcome: 0 sends POSITIVE_CLICK, and any other value sends NEUTRAL_CLICK. The dialog is
 * dismissed after the event is sent.
 */
package app.ralbetro;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MessageDialogFragment dialog;

    public DialogClickListener(MessageDialogFragment messageDialogFragment, int i) {
        this.which = i;
        this.dialog = messageDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The branch depends on the value fixed at construction, not on the button index passed to
        // onClick.
        switch (this.which) {
            case 0:
                MessageDialogFragment messageDialogFragment = this.dialog;
                int i2 = MessageDialogFragment.DEFAULT_RESULT;
                // Throws a NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(messageDialogFragment, "this$0");
                // The click event is sent before dismiss is called, so listeners receive it first.
                messageDialogFragment.sendDialogEvent((DialogButtonClick) DialogButtonClick.POSITIVE_CLICK);
                messageDialogFragment.dismiss();
                return;
            default:
                MessageDialogFragment messageDialogFragment2 = this.dialog;
                int i3 = MessageDialogFragment.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(messageDialogFragment2, "this$0");
                // Same order as the first branch: listeners get the event before the dialog is
                // dismissed.
                messageDialogFragment2.sendDialogEvent((DialogButtonClick) DialogButtonClick.NEUTRAL_CLICK);
                messageDialogFragment2.dismiss();
                return;
        }
    }
}
