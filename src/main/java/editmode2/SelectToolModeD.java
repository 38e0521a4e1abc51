/*
 * On any Unit event, selects FountainPenTool through selectTool, the same call HandleToolSelection
 * uses to clear the tool. It throws UninitializedPropertyAccessException if editModeViewModel is
 * uninitialized.
 */
package editmode2;

import app.evdanix.ToolType;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectToolModeD extends Lambda<Unit> implements Function1<Unit, Unit> {

    public SelectToolModeD(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.selectTool(ToolType.FountainPenTool.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public final EditModeFragment fragment;
}
