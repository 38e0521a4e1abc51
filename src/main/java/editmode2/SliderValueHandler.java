/*
 * Handles an integer value from a slider or stepper by forwarding it to the fragment's toolbar
 * handler and then clearing the view model's picking-mode stepper.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

import app.edit.EditModeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SliderValueHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final EditModeFragment fragment;

    public final void invoke(int i) {
        // The value is forwarded as a toolbar click with `false` as the second argument.
        this.fragment.handleToolbarClick(i, false);
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // Passing null clears the stepper after the click, so the picking mode ends once a
            // value is chosen.
            editModeViewModel.setPickingModeStepper(null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public SliderValueHandler(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        // The boxed overload unboxes and delegates, then returns `Unit.INSTANCE` as required by
        // the Kotlin function type.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }
}
