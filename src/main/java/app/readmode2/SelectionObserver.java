package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;
import ff.Unit;
import pf.Function1;
import qf.Intrinsics;
import qf.Lambda;
import app.galdatra.ReadModeViewModel;

import java.util.HashSet;

/**
 * Adds the given pages to dirtyPages, flags unsaved changes and queues the note for sync. An empty
 * set still sets the flag and queues the note, and an unset readModeViewModel throws.
 */
public final class SelectionObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public SelectionObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // pf.Function1
    public final Object invoke(Object obj) {
        HashSet hashSet = (HashSet) obj;
        Intrinsics.checkNotNullParameter(hashSet, "it");
        ReadModeViewModel readModeViewModel = this.$readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            readModeViewModel.dirtyPages.addAll(hashSet);
            readModeViewModel.hasUnsavedChanges = true;
            readModeViewModel.addNoteForSync();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
