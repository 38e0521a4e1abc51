/*
 * Handles a drag point for the edit fragment: with the imageImport flag on it first tries to
 * select an image there, and only when that fails or the flag is off does it move the long-press
 * button to the point.
 */
package editmode2;

import gestures.DragListener;
import app.document.FeatureFlags;
import com.renreria.notes.edit.EditModeFragment;

public final class DragGestureListener implements DragListener {
    public final EditModeFragment fragment;

    public DragGestureListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override // gestures.DragListener
    public final void onPoint(float f, float f2) {
        if (!FeatureFlags.isEnabled("imageImport") || !this.fragment.selectImageAtPoint(f, f2)) {
            this.fragment.positionLongPressButton(f, f2);
        }
    }
}
