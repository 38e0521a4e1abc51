/*
 * Pastes a clipboard image near the long-press button. It works out a target point in note units,
 * moves the clipboard record's matrix there and saves the image on the current page. The target
 * starts at the button's position in canvas layout pixels, is converted with the current zoom and
 * visible rect, and is then pushed back inside the canvas if the selection box would overflow. The
 * paste stops early when updateNoteState returns true, and a dialog replaces it when the page
 * already holds ten or more images. The record's matrix is changed in place.
 */
package editmode2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import editmode.EditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ink.spline.NoteUtils;
import app.ink.stroke.MatrixUtils;
import app.edit.EditModeViewModel;

import java.util.List;
import java.util.Map;

public final class PasteClipboardAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public PasteClipboardAction(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        ClipboardSelection lastClipboardRecord = (ClipboardSelection) object;
        EditModeFragment host = this.fragment;
        Intrinsics.checkNotNullExpressionValue(lastClipboardRecord, "lastClipboardRecord");
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> shortcuts = EditModeFragment.shortcutMap;
        host.getClass();
        // Only the scale and rotation angle are taken from the matrix, since its translation is
        // replaced below. Decomposing a copy leaves the record's matrix untouched at this point.
        MatrixUtils.TransformResult transform = MatrixUtils.decomposeMatrix(new Matrix(lastClipboardRecord.matrix));
        float scale = transform.scale;
        float angle = transform.angle;
        // Bounds of the clipboard content after rotation and scaling
        Matrix rotimtfx = new Matrix();
        // Rotating and then scaling gives the axis-aligned box of the transformed content. For
        // example, a 10 by 20 box rotated 90 degrees and scaled by 2 maps to 40 by 20.
        rotimtfx.preRotate(angle);
        rotimtfx.postScale(scale, scale);
        RectF bbox = new RectF(lastClipboardRecord.bounds);
        rotimtfx.mapRect(bbox);
        // Button centre relative to the canvas layout in view pixels. getWidth()/2 is integer
        // division, so a width of 41 adds 20.
        float offset = ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getX() - ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getLeft() + ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getWidth() / 2;
        float viewScale = host.getCurrentScale();
        RectF viewRect = host.getViewRect();
        // The pixel offset is divided by the zoom and shifted by the visible rect's origin. An
        // offset of 200 at scale 2 with left 50 gives midX 150.
        float midX = offset / viewScale + viewRect.left;
        // The vertical position uses the button's top edge rather than its centre.
        offset = ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getY() - ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getTop();
        viewScale = host.getCurrentScale();
        viewRect = host.getViewRect();
        float midY = offset / viewScale + viewRect.top;
        int viewHeight = (int) ((PathRenderingView) host.findViewCached(R.id.pathRenderingView)).getActualViewHeight();
        float noteScale = ((PathRenderingView) host.findViewCached(R.id.pathRenderingView)).getBaseNoteToDisplayScale();
        // The padding plus the corner knob radius is added once to each dimension of the
        // selection, in display units.
        float knobPadding = host.getSelectionControlLayout().getSelectionViewPadding() + host.getSelectionControlLayout().getCornerKnobRadius();
        float selectionWidth = (bbox.right - bbox.left) * noteScale + knobPadding;
        float selectionHeight = (bbox.bottom - bbox.top) * noteScale + knobPadding;
        // The horizontal anchor is the centre of the content box. The vertical anchor is its top
        // minus half the padding, so the selection hangs below midY.
        float selSalcinverted = (bbox.left + bbox.right) * noteScale / 2.0F;
        float selMidYInverted = bbox.top * noteScale - knobPadding / 2.0F;
        float newSalcinverted;
        // If the selection would pass the right edge, the shift is reduced by the overflow; if it
        // would pass the left edge, it is increased by the overshoot. With a canvas width of 1000,
        // midX 950 and selectionWidth 200, the right edge reaches 1050, so 50 is taken off.
        if (midX + selectionWidth / 2.0F > (float) ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getWidth()) {
            newSalcinverted = midX - selSalcinverted - (midX + selectionWidth / 2.0F - (float) ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getWidth());
        } else if (midX - selectionWidth / 2.0F < 0.0F) {
            newSalcinverted = midX - selSalcinverted + (0.0F - (midX - selectionWidth / 2.0F));
        } else {
            newSalcinverted = midX - selSalcinverted;
        }

        // The shift is divided by noteScale before it is written into the matrix.
        midX = newSalcinverted / noteScale;
        float newSalmidYinvertedcinverted;
        // The full selection height below midY is checked against the rendered view height, and a
        // negative midY is raised to zero.
        if (midY + selectionHeight > (float) viewHeight) {
            newSalmidYinvertedcinverted = midY - selMidYInverted - (midY + selectionHeight - (float) viewHeight);
        } else if (midY < 0.0F) {
            newSalmidYinvertedcinverted = midY - selMidYInverted + (0.0F - midY);
        } else {
            newSalmidYinvertedcinverted = midY - selMidYInverted;
        }

        midY = newSalmidYinvertedcinverted / noteScale;

        // Move the pasted content so that its translation matches the target point
        float[] vs1 = new float[9];
        lastClipboardRecord.matrix.getValues(vs1);
        float xTranslate = midX - vs1[2];
        float[] vs2 = new float[9];
        lastClipboardRecord.matrix.getValues(vs2);
        float yTranslate = midY - vs2[5];
        lastClipboardRecord.matrix.postTranslate(xTranslate, yTranslate);

        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // Without a current page index, nothing is saved and Unit is returned.
            Integer index = (Integer) editModeViewModel.pageIndexState.getValue();
            if (index != null) {
                EditModeFragment current = this.fragment;
                List selectedItems = current.getSelectedItems();
                // A true result from updateNoteState ends the paste before any image is saved.
                if (current.updateNoteState(selectedItems, true)) {
                    return Unit.INSTANCE;
                }

                // At ten or more images on the page, the max-images dialog is shown and the paste
                // is dropped.
                if (current.getImageIdsForPage(index).size() >= 10) {
                    current.showMaxImagesDialog();
                } else {
                    // The dismiss action is installed and run before saving, so the undo and redo
                    // controls are off while the image is added.
                    current.pendingDismissAction = new DisableEditButtonsAction(current);
                    current.runPendingDismissAction(true);
                    EditModeViewModel pageViewModel = current.editModeViewModel;
                    if (pageViewModel != null) {
                        Function0 onSaved = NoOpAction.INSTANCE;
                        // The bitmap is stored with its matrix as a string and its name, and the
                        // same record is then shown as the foreground image.
                        pageViewModel.saveImage(index, lastClipboardRecord.bitmap, NoteUtils.matrixToString(lastClipboardRecord.matrix), lastClipboardRecord.name, onSaved);
                        EditFragment.showForegroundImage(current, lastClipboardRecord);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                        throw null;
                    }
                }
            }

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
    }
}
