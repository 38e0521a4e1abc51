/*
 * Reacts to page actions from the page list adapter on behalf of the edit fragment. Selecting a
 * page publishes the index, marks the notes view model as loading, pushes the note through it and
 * refreshes the page controller's ink URIs. Removing a page either moves the editor to that index
 * or toggles that index in the browse selection, depending on selection mode. Moving a page asks
 * the notes view model to swap pages and passes a callback that flags the note as changed. Each
 * handler throws `UninitializedPropertyAccessException` if a view model field it needs is unset.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import app.edit.EditModeViewModel;
import notes.viewmodel.NoteViewModel2;
import pages.PageListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditPageChangeListener implements PageListAdapter.PageActionListener {
    public final EditModeFragment fragment;

    public EditPageChangeListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override
    public final void onPageSelectionChanged(int i, boolean z) {
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // The new index is published before the note is refreshed, so observers of
            // `pageIndexLiveData` see the selection first.
            editModeViewModel.pageIndexLiveData.setValue(i);
            NoteViewModel2 notesViewModel = this.fragment.notesViewModel;
            if (notesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                throw null;
            }
            // `isLoading` is set before `updateNote` runs, so the notes view model treats the
            // following update as part of a load.
            notesViewModel.isLoading = true;
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 != null) {
                Note note = editModeViewModel2.getNote();
                if (note != null) {
                    EditModeFragment editModeFragment = this.fragment;
                    NoteViewModel2 notesViewModel2 = editModeFragment.notesViewModel;
                    if (notesViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                        throw null;
                    }
                    // After the note is pushed, the page controller gets the full list of ink
                    // URIs, so its pages match the note even if pages were added or reordered.
                    notesViewModel2.updateNote(note, false, false);
                    ((RenreriaPageController) editModeFragment.findViewCached(R.id.editPageController)).setPageUris(note.getAllInkModelUris());
                }
                // The value is published only when the selected index differs from the editor's
                // position. For example, position 1 with selection 3 publishes 3, while selection
                // 1 publishes nothing.
                if (i != ((RenreriaPageController) this.fragment.findViewCached(R.id.editPageController)).getPosition()) {
                    EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
                    if (editModeViewModel3 != null) {
                        editModeViewModel3.maxPagesLiveData.setValue(i);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
    }

    @Override
    public final void onPageRemoved(int i) {
        // Outside selection mode the index moves the editor to that page; in selection mode the
        // same index only flips its selected state in the browse view.
        if (!((BrowsePageView) this.fragment.findViewCached(R.id.browsePageView)).selectionMode) {
            RenreriaPageController renreriaPageController = (RenreriaPageController) this.fragment.findViewCached(R.id.editPageController);
            if (renreriaPageController != null) {
                renreriaPageController.setPosition(i);
            }
            return;
        }
        ((BrowsePageView) this.fragment.findViewCached(R.id.browsePageView)).toggleSelection(i);
    }

    @Override
    public final void onPageMoved(int i, int i2) {
        NoteViewModel2 noteViewModel2 = this.fragment.notesViewModel;
        if (noteViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
            throw null;
        }
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // The swap runs through the notes view model, and the callback fires afterwards to
            // flag the change on the edit-mode view model.
            noteViewModel2.swapPages(editModeViewModel.getNote(), i, i2, new PagesSwappedCallback(this.fragment));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
    }

    /** Marks the note as changed once two pages have been swapped. */
    public static final class PagesSwappedCallback extends Lambda<Unit> implements Function0<Unit> {
        public final EditModeFragment fragment;

        public PagesSwappedCallback(EditModeFragment editModeFragment) {
            super(0);
            this.fragment = editModeFragment;
        }

        /**
         * It looks up the fragment's view model when invoked rather than when created, so it uses
         * whatever instance is set at that moment.
         */
        @Override
        public final Unit invoke() {
            EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
            if (editModeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // `hasNewPages` is set even when the note is null; the modified flag is set only when
            // a note exists.
            editModeViewModel.hasNewPages = true;
            Note note = editModeViewModel.getNote();
            if (note != null) {
                note.setModified(true);
            }
            return Unit.INSTANCE;
        }
    }
}
