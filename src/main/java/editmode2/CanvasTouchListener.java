/*
 * Handles a long press on the drawing canvas by clearing the selection, then either selecting an
 * image at the point or placing the long-press button there.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;

import app.document.FeatureFlags;
import canvas.CanvasPointerListener;

public final class CanvasTouchListener implements CanvasPointerListener {
    public final EditModeFragment fragment;

    public CanvasTouchListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override
    public final void onLongPress(float x, float y) {
        this.fragment.clearSelection();
        // Short-circuit order matters: with the `imageImport` flag off, no image hit-test happens
        // and the button is always positioned; with it on, the button appears only when no image
        // lies under (x, y).
        if (!FeatureFlags.isEnabled("imageImport") || !this.fragment.selectImageAtPoint(x, y)) {
            this.fragment.positionLongPressButton(x, y);
        }
    }
}
