/*
 * Shows the maximum-pages dialog when the observed flag is true and does nothing when it is false.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

public final class ShowDialogListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public ShowDialogListener(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool2 = (Boolean) obj;
        // A null flag throws a NullPointerException here rather than being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "displayDialog");
        if (bool2.booleanValue()) {
            EditModeFragment editModeFragment = this.fragment;
            Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
            editModeFragment.showMaxPagesDialog();
        }
        return kotlin.Unit.INSTANCE;
    }
}
