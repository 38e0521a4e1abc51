/*
 * Selects the ballpen tool on the view model whenever its Unit event fires, the same tool the
 * SELECT_PEN keyboard shortcut picks.
 */
package editmode2;

import app.evdanix.ToolType;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;

public final class SelectPenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public SelectPenAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        // An uninitialized view model throws UninitializedPropertyAccessException rather than
        // being skipped.
        if (editModeViewModel != null) {
            editModeViewModel.selectTool(ToolType.BallpenTool.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }
}
