/*
 * No-argument action that opens the tool popup for R.id.tool_ballpen, anchored to the ballpen
 * button. Its two-integer result is routed to ForwardPairToolA. When the button is absent, it
 * posts HIDDEN to the toolbar LiveData, which requires editModeViewModel to be initialized.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the ballpen popup, or hides the toolbar when there is no ballpen button.
 */
public final class BindBallpenButton extends Lambda<Unit> implements Function0<Unit> {

    public BindBallpenButton(EditModeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.ballpenButton != null) {
            // The popup's result goes to ForwardPairToolA, which hands both integers to
            // saveToolThickness.
            this.fragment.getTemplatePickerController().showPopup(this.fragment.ballpenButton, this.fragment.requireContext(), R.id.tool_ballpen, new ForwardPairToolA(this.fragment));
        } else {
            EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
            if (editModeViewModel != null) {
                // postValue hands the value to the main thread, so observers see HIDDEN after this
                // call returns rather than during it.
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
