/*
 * Navigation directions from read mode to edit mode that carry a note id, a page number and a
 * rename-on-exit flag. getArguments packs the three into a Bundle under fixed keys, which must
 * match the names the receiving side reads. equals and hashCode compare by value over the same
 * three fields.
 */
package readmode;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.renreria.notes.R;

public final class ActionReadModeToEditMode implements NavDirections {
    public final long noteId;
    public final int pageNr;
    public final boolean showRenameDialogOnExit;

    public ActionReadModeToEditMode() {
        // The parameter order is (pageNr, noteId, flag), so the defaults are pageNr 0, noteId -1
        // and showRenameDialogOnExit true.
        this(0, -1, true);
    }

    public ActionReadModeToEditMode(int pageNr, long noteId, boolean showRenameDialogOnExit) {
        this.noteId = noteId;
        this.pageNr = pageNr;
        this.showRenameDialogOnExit = showRenameDialogOnExit;
    }

    @Override
    public final int getActionId() {
        return R.id.action_readModeFragment_to_editModeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("noteId", this.noteId);
        bundle.putInt("pageNr", this.pageNr);
        bundle.putBoolean("showRenameDialogOnExit", this.showRenameDialogOnExit);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionReadModeToEditMode)) {
            return false;
        }
        ActionReadModeToEditMode actionReadModeFragmentToEditModeFragment = (ActionReadModeToEditMode) other;
        if (this.noteId != actionReadModeFragmentToEditModeFragment.noteId) {
            return false;
        }
        if (this.pageNr != actionReadModeFragmentToEditModeFragment.pageNr) {
            return false;
        }
        return this.showRenameDialogOnExit == actionReadModeFragmentToEditModeFragment.showRenameDialogOnExit;
    }

    @Override
    public final int hashCode() {
        // Combines the fields by multiplying by 31. For example, noteId 5, pageNr 2 and true give
        // (5*31+2)*31+1 = 4868.
        return (((Long.hashCode(this.noteId) * 31) + Integer.hashCode(this.pageNr)) * 31) + (this.showRenameDialogOnExit ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionReadModeFragmentToEditModeFragment(noteId=");
        builder.append(this.noteId);
        builder.append(", pageNr=");
        builder.append(this.pageNr);
        builder.append(", showRenameDialogOnExit=");
        builder.append(this.showRenameDialogOnExit);
        builder.append(')');
        return builder.toString();
    }
}
