/*
 * Holds the three navigation arguments for the edit-mode screen: a note id, a page number and
 * whether to show a rename dialog on exit. They are built either directly or from a Bundle, and
 * compared, hashed and printed by value.
 */
package editmode2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EditModeFragmentArgs implements NavArgs {
    public final long noteId;
    public final int pageNr;
    public final boolean showRenameDialogOnExit;

    /**
     * Defaults are pageNr 0, noteId -1 and showRenameDialogOnExit true, the same values fromBundle
     * uses for missing keys. Note that the constructor takes pageNr first and noteId second,
     * unlike the field order.
     */
    public EditModeFragmentArgs() {
        this(0, -1L, true);
    }

    public EditModeFragmentArgs(int pageNr, long noteId, boolean showRenameDialogOnExit) {
        this.noteId = noteId;
        this.pageNr = pageNr;
        this.showRenameDialogOnExit = showRenameDialogOnExit;
    }

    public static final EditModeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read. Each key is then read only if present,
        // so a Bundle missing every key yields the same object as the no-argument constructor.
        bundle.setClassLoader(EditModeFragmentArgs.class.getClassLoader());
        return new EditModeFragmentArgs(bundle.containsKey("pageNr") ? bundle.getInt("pageNr") : 0, bundle.containsKey("noteId") ? bundle.getLong("noteId") : -1L, bundle.containsKey("showRenameDialogOnExit") ? bundle.getBoolean("showRenameDialogOnExit") : true);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditModeFragmentArgs)) {
            return false;
        }
        EditModeFragmentArgs editModeFragmentArgs = (EditModeFragmentArgs) obj;
        return this.noteId == editModeFragmentArgs.noteId && this.pageNr == editModeFragmentArgs.pageNr && this.showRenameDialogOnExit == editModeFragmentArgs.showRenameDialogOnExit;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Standard 31-multiplier fold. For noteId 5, pageNr 2 and true: Long.hashCode(5)=5,
        // 5*31=155, (2+155)*31=4867, and adding 1 gives 4868.
        int hashCode = Long.hashCode(this.noteId) * 31;
        int result = (Integer.hashCode(this.pageNr) + hashCode) * 31;
        boolean showDialog = this.showRenameDialogOnExit;
        return result + (showDialog ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EditModeFragmentArgs(noteId=");
        builder.append(this.noteId);
        builder.append(", pageNr=");
        builder.append(this.pageNr);
        builder.append(", showRenameDialogOnExit=");
        builder.append(this.showRenameDialogOnExit);
        builder.append(')');
        return builder.toString();
    }
}
