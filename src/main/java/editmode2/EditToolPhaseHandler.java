/*
 * Adapts a vertical-direction signal from the edit-mode view model into a pan of the edit
 * fragment, as a Kotlin one-argument function.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

import app.edit.EditModeViewModel;
import editmode.EditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditToolPhaseHandler extends Lambda<Unit> implements Function1<EditModeViewModel.VerticalDirection, Unit> {
    public final EditModeFragment fragment;

    @Override
    public final Unit invoke(EditModeViewModel.VerticalDirection verticalDirection) {
        // Only `UP` pans up; every other value, null included, takes the `panDown` branch.
        if (verticalDirection == EditModeViewModel.VerticalDirection.UP) {
            EditFragment.panUp(this.fragment);
        } else {
            EditFragment.panDown(this.fragment);
        }
        return Unit.INSTANCE;
    }

    public EditToolPhaseHandler(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }
}
