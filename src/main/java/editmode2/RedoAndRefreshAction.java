package editmode2;

import com.renreria.notes.edit.EditModeFragment;

public final class RedoAndRefreshAction extends qf.j_2 implements pf.l_2 {
    public final EditModeFragment fragment;

    public RedoAndRefreshAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        qf.i_2.h((ff.k_2) obj, "it");
        // Redo runs first, so the refresh sees the image ids it restored.
        this.fragment.redo();
        EditModeFragment editModeFragment = this.fragment;
        editModeFragment.updateNoteState(editModeFragment.getImageIds(), true);
        return ff.k_2.a;
    }
}
