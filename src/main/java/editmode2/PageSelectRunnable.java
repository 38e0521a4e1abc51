/*
 * Performs a deferred page switch for the page listener's pending-work path. When a note is
 * loaded, it sets the view model's current page with true as the second argument and the
 * fragment's unsaved items, where the direct path passes false and null. It then deletes the topic
 * for the note's id. With no note it does nothing.
 */
package editmode2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import notes.viewmodel.TopicViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PageSelectRunnable implements Runnable {
    public final EditModeFragment fragment;
    /**
     * Holds the page index captured when the runnable was created; it is not re-read from the
     * pager at run time.
     */
    public final int page;

    public PageSelectRunnable(EditModeFragment editModeFragment, int i) {
        this.fragment = editModeFragment;
        this.page = i;
    }

    @Override
    public final void run() {
        EditModeFragment editModeFragment = this.fragment;
        int i = this.page;
        Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        Note note2 = editModeViewModel.getNote();
        if (note2 != null) {
            EditModeViewModel editModeViewModel2 = editModeFragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // Unsaved items are read when the runnable runs, not when it was posted, so items
            // added in between are included.
            EditModeViewModel.setCurrentPage$default(editModeViewModel2, i, true, editModeFragment.getUnsavedItems(), false, 8);
            TopicViewModel topicViewModel = editModeFragment.topicsViewModel;
            if (topicViewModel != null) {
                topicViewModel.deleteTopic(note2.getId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("topicsViewModel");
                throw null;
            }
        }
    }
}
