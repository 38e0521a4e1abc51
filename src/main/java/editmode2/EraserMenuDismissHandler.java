/*
 * Acts as a Kotlin function reference bound to an edit-mode view model and clears its eraser-menu
 * flag when invoked.
 */
package editmode2;

import app.edit.EditModeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EraserMenuDismissHandler extends FunctionReferenceImpl implements Function0 {
    public EraserMenuDismissHandler(EditModeViewModel editModeViewModel) {
        // The arguments passed to `super` are the arity, the bound receiver, the owner class, the
        // method name and its JVM signature, which Kotlin uses to describe the reference.
        super(0, editModeViewModel, EditModeViewModel.class, "onEraserMenuDismissed", "onEraserMenuDismissed()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((EditModeViewModel) this.receiver).eraserMenuLiveData.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
