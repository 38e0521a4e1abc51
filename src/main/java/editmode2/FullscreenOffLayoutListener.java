/*
 * One-shot layout listener that places btnFullscreenOff over the view it watches, once that view
 * has a real position. EditToolbarSetup attaches it when the fullscreen button is not yet laid
 * out. It stores the window coordinates in the view model's scaleX and scaleY, the same fields the
 * immediate path uses, and copies them onto the button.
 */
package editmode2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenOffLayoutListener implements View.OnLayoutChangeListener {

    public final EditModeFragment fragment;

    public FullscreenOffLayoutListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener removes itself first, so it handles only the first layout pass after being
        // attached.
        view.removeOnLayoutChangeListener(this);
        int[] location = new int[2];
        // getLocationInWindow fills [x, y] in window pixels. The x and y values are stored as-is,
        // so a view at (840, 24) puts btnFullscreenOff at X 840 and Y 24.
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        editModeViewModel.scaleX = x;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        editModeViewModel.scaleY = y;
        // The fullscreen-off button may be absent from the layout. In that case only the stored
        // coordinates change.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.fragment.findViewCached(R.id.btnFullscreenOff);
        if (appCompatImageButton != null) {
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            appCompatImageButton.setX(editModeViewModel2.scaleX);
            EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
            if (editModeViewModel3 != null) {
                appCompatImageButton.setY(editModeViewModel3.scaleY);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
    }
}
