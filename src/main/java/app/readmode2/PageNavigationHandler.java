/*
 * Turns vertical swipes into page steps in read mode, but only while the panel state is HIDDEN. A
 * swipe up steps mutablePageIndex back by one; a swipe down steps it forward by one. Each method
 * returns true only when it changed the index. It returns false when the panel is in any other
 * state, when the index is at its bound, or when the values it needs are null.
 */
package app.readmode2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePage;
import ui.gesture.StateCheck;
import app.galdatra.PresentationState;
import app.galdatra.ReadModeViewModel;

import java.util.LinkedList;

public final class PageNavigationHandler implements StateCheck {
    public final NoteReadFragment $readModeFragment;

    public PageNavigationHandler(NoteReadFragment noteReadFragment) {
        this.$readModeFragment = noteReadFragment;
    }

    /** Moves to the previous page while semantic ink is hidden; returns whether the page changed. */
    @Override // ui.gesture.StateCheck
    public final boolean onSwipeUp() {
        NoteReadFragment noteReadFragment = this.$readModeFragment;
        int defaultState = NoteReadFragment.NO_FLAGS;
        Object state = noteReadFragment.getPageViewModel().panelState.getValue();
        PresentationState hidden = PresentationState.HIDDEN;
        boolean handled = true;
        // Any other panel state returns false without touching the index.
        if (state == hidden) {
            ReadModeViewModel readModeViewModel = this.$readModeFragment.getReadModeViewModel();
            Integer pageIndex = (Integer) readModeViewModel.pageIndex.getValue();
            Integer currentIndex;
            int moved;
            // Index 0 blocks the move. A null pageIndex does not block it, but the decrement then
            // reads mutablePageIndex and skips if that is null. Example: both at 2 sets 1 and
            // returns true.
            if ((pageIndex == null || pageIndex.intValue() != 0) && (currentIndex = readModeViewModel.mutablePageIndex.getValue()) != null) {
                readModeViewModel.mutablePageIndex.setValue(currentIndex.intValue() - 1);
                moved = 1;
            } else {
                moved = 0;
            }
            if (moved != 0) {
                return handled;
            }
        }
        return false;
    }

    /** Moves to the next page while semantic ink is hidden; returns whether the page changed. */
    @Override // ui.gesture.StateCheck
    public final boolean onSwipeDown() {
        NoteReadFragment noteReadFragment = this.$readModeFragment;
        int defaultState = NoteReadFragment.NO_FLAGS;
        Object state = noteReadFragment.getPageViewModel().panelState.getValue();
        PresentationState hidden = PresentationState.HIDDEN;
        boolean handled = true;
        if (state == hidden) {
            ReadModeViewModel readModeViewModel = this.$readModeFragment.getReadModeViewModel();
            Note note = (Note) readModeViewModel.note.getValue();
            LinkedList<NotePage> pages;
            Integer pageCount;
            // The page count comes from the note's pages. A missing note or pages list leaves it
            // null, which blocks any move.
            if (note != null && (pages = note.getPages()) != null) {
                pageCount = pages.size();
            } else {
                pageCount = null;
            }
            Integer pageIndex = (Integer) readModeViewModel.pageIndex.getValue();
            int moved;
            // Moves only while the index is below the last page. Example: with 5 pages, index 3 is
            // less than 4, so 4 is set and true returned; at index 4 nothing moves and false is
            // returned.
            if (pageIndex != null && pageCount != null && pageIndex.intValue() < pageCount.intValue() - 1) {
                readModeViewModel.mutablePageIndex.setValue(pageIndex.intValue() + 1);
                moved = 1;
            } else {
                moved = 0;
            }
            if (moved != 0) {
                return handled;
            }
        }
        return false;
    }
}
