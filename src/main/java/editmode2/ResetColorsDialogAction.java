/*
 * Shows a confirmation dialog for resetting colors whenever the observed flag is true and does
 * nothing when it is false. The dialog is identified by a fixed tag string and uses the
 * reset-colors title and message resources with reset and cancel buttons.
 */
package editmode2;

import app.ink.LazyKt;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

public final class ResetColorsDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public ResetColorsDialogAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool2 = (Boolean) obj;
        // A null flag fails this check with a NullPointerException instead of being treated as
        // false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "displayDialog");
        if (bool2.booleanValue()) {
            EditModeFragment editModeFragment = this.fragment;
            Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
            editModeFragment.getClass();
            LazyKt.showConfirmDialog(editModeFragment, "com.renreria.notes.dialog.resetColors", R.string.reset_colors_dialog_title, R.string.reset_colors_dialog_message, R.string.reset, R.string.cancel, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
