package editmode2;

import com.renreria.notes.edit.EditModeFragment;

public final class UndoAndRefreshAction extends qf.j_2 implements pf.l_2 {
    public final EditModeFragment fragment;

    public UndoAndRefreshAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        qf.i_2.h((ff.k_2) obj, "it");
        // Undo runs first, so the note state is rebuilt from the image ids left after it.
        this.fragment.undo();
        EditModeFragment editModeFragment = this.fragment;
        editModeFragment.updateNoteState(editModeFragment.getImageIds(), true);
        return ff.k_2.a;
    }
}
