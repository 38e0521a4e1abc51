package editmode2;

import app.evdanix.ToolType;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;

/**
 * Selects the ballpoint pen tool each time its event fires. The view model must already be set.
 */
public final class SelectPenAction extends qf.j_2 implements pf.l_2 {
    public final EditModeFragment fragment;

    public SelectPenAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        qf.i_2.h((ff.k_2) obj, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.selectTool(ToolType.BallpenTool.INSTANCE);
            return ff.k_2.a;
        }
        qf.i_2.n("editModeViewModel");
        throw null;
    }
}
