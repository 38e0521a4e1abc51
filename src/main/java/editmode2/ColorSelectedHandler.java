/*
 * Handles a selected color in three steps: refresh the fragment's tool tints, compute the tinted
 * color for the view model's current toolState, and set it on the canvas view model's current
 * tool. That same tool object is then handed to the canvas view so the view holds the recolored
 * tool. An uninitialized editModeViewModel throws UninitializedPropertyAccessException.
 */
package editmode2;

import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Updates tool color and notifies PathRenderingView about tool selection
 */
public final class ColorSelectedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public ColorSelectedHandler(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer num) {
        Integer num2 = num;
        Intrinsics.checkNotNullExpressionValue(num2, "color");
        // Tints are updated before the view model is checked, so they change even when the call
        // then throws.
        EditModeFragment.updateToolTints(this.fragment, num2);
        int intValue = num.intValue();
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            int applyToolTint = EditModeFragment.applyToolTint(intValue, editModeViewModel.toolState.getValue());
            // The color is written onto the existing current tool object rather than onto a
            // replacement tool.
            this.fragment.getEditViewModel().getCurrentTool().setColor(applyToolTint);
            PathRenderingView pathRenderingView = (PathRenderingView) this.fragment.findViewCached(R.id.pathRenderingView);
            if (pathRenderingView != null) {
                // Skipped when the canvas view is not found; the tool's color has already been
                // changed either way.
                pathRenderingView.setCurrentTool(this.fragment.getEditViewModel().getCurrentTool());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public final EditModeFragment fragment;
}
