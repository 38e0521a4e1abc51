/*
 * No-argument action that opens the tool popup for R.id.tool_fountain_pan, anchored to the
 * fountain pen button. Its two-integer result is sent to saveToolThickness through
 * ForwardPairToolB. Without that button it posts HIDDEN to the toolbar state instead, and only
 * that path needs an initialized editModeViewModel.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindFountainPenButton extends Lambda<Unit> implements Function0<Unit> {

    public BindFountainPenButton(EditModeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.fountainPenButton != null) {
            this.fragment.getTemplatePickerController().showPopup(this.fragment.fountainPenButton, this.fragment.requireContext(), R.id.tool_fountain_pan, new ForwardPairToolB(this.fragment));
        } else {
            EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
            if (editModeViewModel != null) {
                editModeViewModel.toolbarLiveData.postValue(EditModeViewModel.ToolbarState.HIDDEN);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
