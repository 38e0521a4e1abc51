/*
 * Takes a set of changed pages and records them on the view model. It adds them to dirtyPages,
 * marks unsaved changes, and queues the note for sync. Throws if readModeViewModel is not set.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.galdatra.ReadModeViewModel;

import java.util.HashSet;

public final class SelectionObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public SelectionObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HashSet hashSet = (HashSet) obj;
        Intrinsics.checkNotNullParameter(hashSet, "it");
        ReadModeViewModel readModeViewModel = this.$readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            // Adds to whatever is already recorded; nothing is cleared here.
            readModeViewModel.dirtyPages.addAll(hashSet);
            // Set on every call, even when the incoming set is empty.
            readModeViewModel.hasUnsavedChanges = true;
            readModeViewModel.addNoteForSync();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
