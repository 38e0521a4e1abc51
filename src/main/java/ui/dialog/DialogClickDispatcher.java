/*
 * Routes a positive or list-item click on a dialog to a target chosen by kind. The target may be a
 * ConfirmDialogFragment owner, an input dialog that reports POSITIVE_CLICK and closes, a
 * two-argument function that receives the dialog and which, or a dropdown chooser that applies the
 * picked item.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.ralbetro.DialogButtonClick;

import com.renreria.notes.uicommon.dialog.InputDialogFragment;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks both the branch and the type of target: 0 Callbacks (may be null), 1
 * InputDialogFragment, 2 Function2, anything else RenreriaDropdownChooser. A mismatched pair fails at
 * the cast.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ConfirmDialogFragment.Callbacks callbacks = (ConfirmDialogFragment.Callbacks) target;
                if (callbacks != null) {
                    callbacks.onPositive();
                }
                return;
            }
            case 1: {
                InputDialogFragment fragment = (InputDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The result is reported before dismiss is called.
                InputDialogFragment.notifyResult(fragment, DialogButtonClick.POSITIVE_CLICK);
                fragment.dismiss();
                return;
            }
            case 2: {
                Function2 function = (Function2) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(dialog, which);
                return;
            }
            default: {
                // which is used as an index into the chooser's items, so it must be in range
                // whenever items is non-null.
                RenreriaDropdownChooser chooser = (RenreriaDropdownChooser) target;
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                String[] items = chooser.getItems();
                String selected;
                if (items != null) {
                    selected = items[which];
                } else {
                    selected = null;
                }

                // A changed choice asks for confirmation first when enabled.
                if (chooser.hasConfirmation && !Intrinsics.areEqual(items != null ? items[which] : null, chooser.getText())) {
                    chooser.showConfirmationDialog(which, selected);
                } else {
                    if (selected != null) {
                        chooser.setSelectedItem(selected);
                    }

                    RenreriaDropdownChooser.OnItemSelectedListener listener = chooser.onItemSelectedListener;
                    if (listener != null) {
                        listener.onItemSelected(which, selected);
                    }
                }

                // Runs on both paths: the chooser forgets its dialog, marks the dropdown closed
                // and re-enables itself before the dialog is dismissed.
                chooser.alertDialog = null;
                chooser.dropdownShowing = false;
                chooser.setEnabled(true);
                dialog.dismiss();
                return;
            }
        }
    }
}
