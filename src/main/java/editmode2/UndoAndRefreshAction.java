/*
 * Handles a Unit event by undoing the last edit on the fragment and then refreshing the note state
 * with the current image ids, so the refresh sees the result of the undo.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

public final class UndoAndRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public UndoAndRefreshAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        this.fragment.undo();
        EditModeFragment editModeFragment = this.fragment;
        editModeFragment.updateNoteState(editModeFragment.getImageIds(), true);
        return kotlin.Unit.INSTANCE;
    }
}
