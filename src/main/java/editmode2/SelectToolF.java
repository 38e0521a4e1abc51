/*
 * On any Unit event, sets the selected tool to LassoTool through setSelectedToolLive rather than
 * selectTool. It throws UninitializedPropertyAccessException when editModeViewModel has not been
 * initialized.
 */
package editmode2;

import app.evdanix.ToolType;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectToolF extends Lambda<Unit> implements Function1<Unit, Unit> {

    public SelectToolF(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.setSelectedToolLive(ToolType.LassoTool.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public final EditModeFragment fragment;
}
