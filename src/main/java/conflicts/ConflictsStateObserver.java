/*
 * Reacts to queue-state events for the multi-conflict UI. NO_MORE_PENDING disables both keep-all
 * buttons, and ALL_DONE schedules the dialog's dismissal half a second later through the list
 * view. Each event is taken once through the holder's consumed flag, so a value seen again does
 * nothing.
 */
package conflicts;

import android.app.Dialog;
import android.view.View;

import dispatch.DismissRunnable;
import app.document.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConflictsStateObserver extends Lambda implements Function1 {
    public final ConflictsDialogBase dialogBase;

    public ConflictsStateObserver(ConflictsDialogBase base) {
        super(1);
        this.dialogBase = base;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueHolder holder = (ValueHolder) obj;
        Object value;
        // A consumed holder yields null, which skips the switch.
        if (holder.consumed) {
            value = null;
        } else {
            holder.consumed = true;
            value = holder.value;
        }
        ConflictsViewModel.QueueState state = (ConflictsViewModel.QueueState) value;
        if (state != null) {
            switch (state) {
                case NO_MORE_PENDING: {
                    View keepAllLocal = this.dialogBase.keepAllLocalButton;
                    if (keepAllLocal != null) {
                        keepAllLocal.setEnabled(false);
                    }
                    View keepAllServer = this.dialogBase.keepAllServerButton;
                    if (keepAllServer != null) {
                        keepAllServer.setEnabled(false);
                    }
                    break;
                }
                case ALL_DONE: {
                    // Null when the fragment has no dialog. In that case, or without a list view,
                    // nothing is scheduled.
                    Dialog dialog = this.dialogBase.dialogProvider.createDialog();
                    if (dialog != null) {
                        View conflictsList = this.dialogBase.conflictsList;
                        if (conflictsList != null) {
                            // The view model sets NO_MORE_PENDING just before ALL_DONE, so the
                            // buttons are already disabled when this delay starts.
                            conflictsList.postDelayed(new DismissRunnable(dialog), 500L);
                        }
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
