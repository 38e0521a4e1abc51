/*
 * Connects page-list gestures to the fragment's view models and page views. A move swaps two pages
 * of the open note through the notes view model. When the swap completes, PagesMovedAction marks
 * the note as changed and queues it for sync. A removal event either jumps the reader to that page
 * or toggles its selection, depending on browse selection mode. A selection change records the
 * page index, saves the note and moves the page controller to match.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import notes.viewmodel.NoteViewModel2;
import pages.PageListAdapter;

public final class PageSelectionListener implements PageListAdapter.PageActionListener {
    public final ReadModeFragment fragment;

    public PageSelectionListener(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    @Override
    public final void onPageMoved(int i, int i1) {
        final ReadModeFragment readModeFragment = fragment;
        NoteViewModel2 notesViewModel = readModeFragment.notesViewModel;
        if (notesViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
            throw null;
        }
        ReadModeViewModel readModeViewModel = readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            // The two positions are handed to swapPages unchanged, and PagesMovedAction is passed
            // as the callback it runs afterwards.
            notesViewModel.swapPages((Note) readModeViewModel.note.getValue(), i, i1, new PagesMovedAction(fragment));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
    }

    @Override
    public final void onPageRemoved(int i) {
        // Outside selection mode the index moves the page controller. In selection mode it only
        // toggles that page's selection.
        if (!((BrowsePageView) fragment.getCachedView(R.id.browsePageView)).selectionMode) {
            ((RenreriaPageController) fragment.getCachedView(R.id.readPageController)).setPosition(i);
            return;
        }
        ((BrowsePageView) fragment.getCachedView(R.id.browsePageView)).toggleSelection(i);
    }

    @Override
    public final void onPageSelectionChanged(int i, boolean z) {
        ReadModeViewModel readModeViewModel = fragment.readModeViewModel;
        if (readModeViewModel != null) {
            // The page index is published before the note is saved, and z is passed on as
            // updateNote's third argument.
            readModeViewModel.mutablePageIndex.setValue(Integer.valueOf(i));
            ReadModeViewModel readModeViewModel2 = fragment.readModeViewModel;
            if (readModeViewModel2 != null) {
                Note value = (Note) readModeViewModel2.note.getValue();
                if (value != null) {
                    NoteViewModel2 notesViewModel = fragment.notesViewModel;
                    if (notesViewModel != null) {
                        notesViewModel.updateNote(value, true, z);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                        throw null;
                    }
                }
                // setPosition is skipped when the controller already shows page i, so a change
                // that started at the controller is not pushed back to it.
                int position = ((RenreriaPageController) fragment.getCachedView(R.id.readPageController)).getPosition();
                if (position != i) {
                    ((RenreriaPageController) fragment.getCachedView(R.id.readPageController)).setPosition(i);
                }
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }

    // Runs once the pages of the note have been moved.
    public static final class PagesMovedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ReadModeFragment fragment;

        public PagesMovedAction(ReadModeFragment readModeFragment) {
            super(0);
            this.fragment = readModeFragment;
        }

        @Override
        public final Object invoke() {
            ReadModeViewModel readModeViewModel2 = fragment.readModeViewModel;
            if (readModeViewModel2 != null) {
                // hasUnsavedChanges is set before addNoteForSync, so the note is already marked as
                // changed when it is queued.
                readModeViewModel2.hasUnsavedChanges = true;
                readModeViewModel2.addNoteForSync();
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
    }
}
