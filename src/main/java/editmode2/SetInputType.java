/*
 * Maps an enabled flag to a gesture state, with true giving Idle and false giving Active. The
 * state is written into the canvas view model's input type property and then set on the canvas
 * view. A null flag throws NullPointerException before anything changes.
 */
package editmode2;

import app.canvas.CanvasViewModel;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import touch.GestureState;

public final class SetInputType extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public SetInputType(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        GestureState gestureState;
        Boolean bool2 = bool;
        Intrinsics.checkNotNullExpressionValue(bool2, "isEnabled");
        if (bool2.booleanValue()) {
            gestureState = GestureState.Idle.INSTANCE;
        } else {
            gestureState = GestureState.Active.INSTANCE;
        }
        EditModeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(gestureState, "value");
        CanvasViewModel canvasViewModel = fragment.getEditViewModel();
        // The view model is updated first through the delegate at index 1 of delegatedProperties,
        // then the view gets the same state.
        canvasViewModel.inputTypeDelegate.setValue(canvasViewModel, CanvasViewModel.delegatedProperties[1], gestureState);
        ((PathRenderingView) fragment.findViewCached(R.id.pathRenderingView)).setCurrentInputType(gestureState);
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
