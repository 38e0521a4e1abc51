/*
 * Runs one of two deferred edit-screen UI updates as a `Runnable`, chosen by an integer kind given
 * at construction together with the target object. Kind 0 hides the progress view unless a
 * template change is pending. Kind 1 hides the page controller and the zoom layout. The target is
 * cast to `EditModeFragment` when the task runs, so the constructor accepts any object.
 */
package editmode2;

import androidx.core.view.ViewKt;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import com.renreria.notes.uicommon.views.ZoomController;

import app.edit.EditModeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredEditTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The kind is fixed at construction, so one class serves several posted tasks without a
        // separate class for each.
        switch (this.kind) {
            case 0:
                hideProgressUnlessTemplateChanged((EditModeFragment) this.target);
                return;
            case 1:
                hidePageControls((EditModeFragment) this.target);
                return;
            default:
                this.target.getClass();
                throw null;
        }
    }

    public DeferredEditTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void hideProgressUnlessTemplateChanged(EditModeFragment editModeFragment) {
        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        // While a template change is pending the progress view stays up; otherwise it is hidden by
        // passing empty text and `false`.
        if (!editModeViewModel.hasTemplateChange) {
            editModeFragment.updateProgressView("", false);
        }
    }

    /**
     * Each view is null-checked because the cached lookup may return null, for instance when the
     * layout is not present.
     */
    private void hidePageControls(EditModeFragment editModeFragment) {
        RenreriaPageController renreriaPageController = (RenreriaPageController) editModeFragment.findViewCached(R.id.editPageController);
        if (renreriaPageController != null) {
            ViewKt.setVisible(renreriaPageController, false);
        }
        ZoomController zoomController = (ZoomController) editModeFragment.findViewCached(R.id.editZoomController);
        if (zoomController != null) {
            zoomController.setLayoutZoomVisible(false);
        }
    }
}
