package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

/**
 * Shows the max-pages dialog only when the observed value is true. A false value does nothing, so
 * the dialog appears once per true emission.
 */
public final class ShowDialogListener extends qf.j_2 implements pf.l_2 {
    public final EditModeFragment fragment;

    public ShowDialogListener(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool2 = (Boolean) obj;
        qf.i_2.g(bool2, "displayDialog");
        if (bool2.booleanValue()) {
            EditModeFragment editModeFragment = this.fragment;
            Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
            editModeFragment.showMaxPagesDialog();
        }
        return ff.k_2.a;
    }
}
