/*
 * Stores an image's new transform matrix in the current note when the drawing layer reports a
 * transform. The page comes from the view model's current page index, the image's position on that
 * page is looked up by id, the view model is flagged as holding unsaved images, and the matrix is
 * saved at that page and position. With no current page index the call does nothing, and an unset
 * view model throws an uninitialized-property exception.
 */
package editmode2;

import android.graphics.Matrix;

import app.edit.EditModeViewModel;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import drawing.DrawingController;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTransformCallback implements DrawingController {
    public final EditModeFragment fragment;

    public ImageTransformCallback(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override // drawing.DrawingController
    public final void onImageTransform(final String str, final Matrix matrix) {
        // Both parameters are required; a null for either throws before any state is touched.
        Intrinsics.checkNotNullParameter(str, "imageId");
        Intrinsics.checkNotNullParameter(matrix, "transformMatrix");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            Integer num = (Integer) editModeViewModel.pageIndexState.getValue();
            // With no current page there is nothing to attach the transform to, so the method
            // returns without flagging unsaved images.
            if (num != null) {
                EditModeFragment editModeFragment = this.fragment;
                EditModeViewModel editModeViewModel2 = editModeFragment.editModeViewModel;
                if (editModeViewModel2 != null) {
                    int intValue = num.intValue();
                    Note note = editModeViewModel2.getNote();
                    // The position stays -1 when there is no note to look the image up in.
                    int i = -1;
                    if (note != null) {
                        i = note.getImagePosition(intValue, str);
                    }
                    EditModeViewModel editModeViewModel3 = editModeFragment.editModeViewModel;
                    if (editModeViewModel3 != null) {
                        // The flag is set before the note is checked, so it is raised even when no
                        // note is loaded.
                        editModeViewModel3.hasUnsavedImages = true;
                        Note note2 = editModeViewModel3.getNote();
                        if (note2 != null) {
                            note2.setImageTransform(intValue, i, matrix);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }
}
