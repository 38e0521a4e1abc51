/*
 * Finishes a page removal by merging the set of changed pages into the view model and syncing the
 * note. invoke adds the set to changedPages, sets hasNewPages, marks the note modified when there
 * is one, calls syncNote and then hides the loading view. PagesSavedHandler passes it to
 * removePages as the completion callback.
 */
package editmode2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import java.util.HashSet;

public final class PageSelectionMerger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public PageSelectionMerger(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HashSet hashSet2 = (HashSet) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashSet2, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.changedPages.addAll(hashSet2);
            editModeViewModel.hasNewPages = true;
            Note note = editModeViewModel.getNote();
            if (note != null) {
                note.setModified(true);
            }
            editModeViewModel.syncNote();
            EditModeFragment.showLoadingView(this.fragment, false);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }
}
