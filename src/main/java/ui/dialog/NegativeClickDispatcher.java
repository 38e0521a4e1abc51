/*
 * Routes a negative-button click to a target chosen by kind, either calling onNegative, reporting
 * NEGATIVE_CLICK to a dialog fragment, or forwarding the raw click to a function.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.ralbetro.DialogButtonClick;
import app.ralbetro.MessageDialogFragment;

import com.renreria.notes.uicommon.dialog.InputDialogFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind numbering differs from DialogClickDispatcher: here 2 means a MessageDialogFragment and any
 * other unlisted value means a Function2. Each kind must be paired with the matching target type,
 * or the cast fails.
 */
public final class NegativeClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public NegativeClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // A null target is allowed for kind 0, and the click then calls nothing.
                ConfirmDialogFragment.Callbacks callbacks = (ConfirmDialogFragment.Callbacks) target;
                if (callbacks != null) {
                    callbacks.onNegative();
                }
                return;
            }
            case 1: {
                InputDialogFragment fragment = (InputDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // In both fragment cases the event is sent before dismiss is called.
                InputDialogFragment.notifyResult(fragment, DialogButtonClick.NEGATIVE_CLICK);
                fragment.dismiss();
                return;
            }
            case 2: {
                MessageDialogFragment fragment = (MessageDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendDialogEvent(DialogButtonClick.NEGATIVE_CLICK);
                fragment.dismiss();
                return;
            }
            default: {
                Function2 function = (Function2) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(dialog, which);
                return;
            }
        }
    }
}
