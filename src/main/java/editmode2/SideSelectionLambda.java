/*
 * Maps a horizontal direction to a pan of the fragment: LEFT pans left, and every other value,
 * including null, pans right.
 */
package editmode2;

import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import editmode.EditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SideSelectionLambda extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public SideSelectionLambda(EditModeFragment editModeFragment) {
        // Arity 1: the function takes a single argument.
        super(1);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a HorizontalDirection fails this cast with a ClassCastException.
        if (((EditModeViewModel.HorizontalDirection) obj) == EditModeViewModel.HorizontalDirection.LEFT) {
            EditFragment.panLeft(this.fragment);
        } else {
            EditFragment.panRight(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
