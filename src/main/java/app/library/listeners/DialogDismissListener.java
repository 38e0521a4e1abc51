package app.library.listeners;

import android.content.DialogInterface;

import popup.SortMenuSlots;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener which gets called when the dialog is dismissed
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0<Unit> callback;

    public DialogDismissListener(Function0<Unit> onDismiss) {
        callback = onDismiss;
    }

    /**
     * The callback runs before SortMenuSlots.sheet is cleared, so it can still read the stored
     * dialog. If the callback throws, the reference stays set.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0<Unit> onDismiss = this.callback;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");

        // Invoke dismiss callback to handle post dismiss operations
        onDismiss.invoke();

        // Clear the stored dialog reference
        SortMenuSlots.sheet = null;
    }
}
