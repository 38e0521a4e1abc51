/*
 * Handles a Unit event from the menu by undoing the last edit on the fragment, then refreshing the
 * note state with the current image ids so it reflects that undo.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

public final class UndoAndRefreshMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public UndoAndRefreshMenuAction(EditModeFragment editModeFragment) {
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
