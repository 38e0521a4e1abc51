/*
 * Forwards an incoming event to the view model's ConflictsCoordinator, and only while syncPending
 * is set. The flag is cleared before forwarding, so one pending sync lets through a single event
 * and later events are dropped until it is set again. When noteLayout is null the event is dropped
 * but the flag is still cleared. Throws if readModeViewModel is not set.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;
import conflicts.ConflictsCoordinator;
import app.document.ValueHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.galdatra.ReadModeViewModel;

public final class ReadModeEventObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public ReadModeEventObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ValueHolder valueHolder = (ValueHolder) obj;
        ReadModeViewModel readModeViewModel = this.$readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            if (readModeViewModel.syncPending) {
                // Cleared first, so a second event arriving before the flag is set again is
                // ignored.
                readModeViewModel.syncPending = false;
                ConflictsCoordinator conflictsCoordinator = readModeViewModel.noteLayout;
                if (conflictsCoordinator != null) {
                    Intrinsics.checkNotNullExpressionValue(valueHolder, "event");
                    conflictsCoordinator.onConflictEvent(valueHolder);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
