/*
 * One-shot layout listener that moves the view to the x and y stored in the view model's scaleX
 * and scaleY once the view is laid out.
 */
package editmode2;

import android.view.View;

import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PositionOnLayoutListener implements View.OnLayoutChangeListener {
    public final EditModeFragment fragment;

    public PositionOnLayoutListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes this run only on the first layout change; without it, the
        // position would be reapplied on every later layout.
        view.removeOnLayoutChangeListener(this);
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // The stored values are used as absolute x and y coordinates, not as scale factors.
            view.setX(editModeViewModel.scaleX);
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 != null) {
                view.setY(editModeViewModel2.scaleY);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
    }
}
