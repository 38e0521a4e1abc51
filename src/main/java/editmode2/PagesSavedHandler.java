/*
 * Removes a list of pages from the open note and refreshes the editor. When a note is open, invoke
 * marks the page as loaded, asks the notes view model to remove the pages relative to the page
 * controller's current position with a PageSelectionMerger as the completion callback, and clears
 * the browse view's page selection. The note state is refreshed with the current image ids whether
 * or not a note was open.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import app.edit.EditModeViewModel;
import java.util.List;
import notes.viewmodel.NoteViewModel2;

public final class PagesSavedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public PagesSavedHandler(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list2 = (List) obj;
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        Note note = editModeViewModel.getNote();
        if (note != null) {
            EditModeFragment editModeFragment = this.fragment;
            editModeFragment.isPageLoaded = true;
            NoteViewModel2 noteViewModel2 = editModeFragment.notesViewModel;
            if (noteViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "pages");
            // The controller's position is read at call time and handed to removePages along with
            // the page list.
            noteViewModel2.removePages(note, list2, ((RenreriaPageController) editModeFragment.findCachedViewById(R.id.editPageController)).getPosition(), new PageSelectionMerger(editModeFragment));
            ((BrowsePageView) editModeFragment.findCachedViewById(R.id.browsePageView)).pageAdapter.clearSelection();
        }
        EditModeFragment editModeFragment2 = this.fragment;
        editModeFragment2.updateNoteState(editModeFragment2.getImageIds(), true);
        return kotlin.Unit.INSTANCE;
    }
}
