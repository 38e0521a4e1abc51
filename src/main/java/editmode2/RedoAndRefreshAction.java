/*
 * Handles a Unit event by redoing the last undone edit on the fragment and then refreshing the
 * note state with the current image ids; the refresh follows the redo so it sees its result.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

public final class RedoAndRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public RedoAndRefreshAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        this.fragment.redo();
        EditModeFragment editModeFragment = this.fragment;
        editModeFragment.updateNoteState(editModeFragment.getImageIds(), true);
        return kotlin.Unit.INSTANCE;
    }
}
