/*
 * Navigation action from the library screen to edit mode. It carries a note id, a page number and
 * whether to show a rename dialog on exit, all as Bundle arguments. equals, hashCode and toString
 * cover those three fields, so two actions with equal arguments compare equal.
 */
package library.observers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.renreria.notes.R;

public final class ActionLibraryFragmentToEditModeFragment implements NavDirections {
    public final long noteId;
    public final int pageNr;
    public final boolean showRenameDialogOnExit;

    public ActionLibraryFragmentToEditModeFragment() {
        // The defaults are page 0, note id -1 and the rename dialog shown. The constructor takes
        // the page first, then the note id, then the flag.
        this(0, -1L, true);
    }

    public ActionLibraryFragmentToEditModeFragment(int pageNr, long noteId, boolean showRenameDialogOnExit) {
        this.noteId = noteId;
        this.pageNr = pageNr;
        this.showRenameDialogOnExit = showRenameDialogOnExit;
    }

    @Override
    public int getActionId() {
        return R.id.action_libraryFragment_to_editModeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key strings are the contract with the receiving screen, so renaming one here changes
        // what that screen receives.
        bundle.putLong("noteId", this.noteId);
        bundle.putInt("pageNr", this.pageNr);
        bundle.putBoolean("showRenameDialogOnExit", this.showRenameDialogOnExit);
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionLibraryFragmentToEditModeFragment)) {
            return false;
        }
        ActionLibraryFragmentToEditModeFragment that = (ActionLibraryFragmentToEditModeFragment) other;
        if (this.noteId != that.noteId) {
            return false;
        }
        if (this.pageNr != that.pageNr) {
            return false;
        }
        return this.showRenameDialogOnExit == that.showRenameDialogOnExit;
    }

    public int hashCode() {
        int result = Long.hashCode(this.noteId);
        // Uses the usual 31 multiplier. For noteId 5, pageNr 2 and flag true the result is
        // ((5*31)+2)*31+1 = 4868.
        result = (result * 31 + Integer.hashCode(this.pageNr)) * 31;
        boolean flag = this.showRenameDialogOnExit;
        if (flag) flag = true;
        // A true flag adds 1 to the hash and a false flag adds 0.
        return result + (flag ? 1 : 0);
    }

    public String toString() {
        return new StringBuilder("ActionLibraryFragmentToEditModeFragment(noteId=").append(this.noteId).append(", pageNr=").append(this.pageNr).append(", showRenameDialogOnExit=").append(this.showRenameDialogOnExit).append(')').toString();
    }
}
