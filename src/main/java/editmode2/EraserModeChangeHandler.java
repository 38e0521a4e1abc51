/*
 * Applies an eraser mode change to the shared eraser tool and then makes the eraser the selected
 * tool, as a Kotlin three-argument function. Partial erase switches the tool to solid fill and can
 * pin its width, while whole erase switches it to pattern fill. The fragment's eraser button icon
 * is updated to match unless the caller asks to keep it. The boxed overload unboxes the two flags
 * and forwards to the primitive overload.
 */
package editmode2;

import androidx.appcompat.widget.AppCompatImageButton;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import app.evdanix.ToolType;
import app.edit.EditModeViewModel;
import app.tool.EraserTool;
import shape.FillHolder;
import shape.FillStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EraserModeChangeHandler extends Lambda<Unit> implements Function3<Boolean, Integer, Boolean, Unit> {
    public final EditModeFragment fragment;

    @Override
    public final Unit invoke(Boolean partialErase, Integer eraserWidth, Boolean keepButtonIcon) {
        // The two `Boolean` arguments are unboxed here, while the width stays an `Integer` so that
        // null can mean the width is left unchanged.
        return invoke(partialErase.booleanValue(), eraserWidth, keepButtonIcon.booleanValue());
    }

    public final Unit invoke(boolean partialErase, Integer eraserWidth, boolean keepButtonIcon) {
        ToolType toolType = ToolType.EraserTool.INSTANCE;
        // The tool comes from the singleton eraser `ToolType`, so changes made here affect every
        // user of that instance.
        FillHolder tool = toolType.tool;
        if (tool instanceof EraserTool) {
            if (partialErase) {
                tool.setFill(FillStyle.SolidFill.INSTANCE);
                if (eraserWidth != null) {
                    EraserTool eraserTool = (EraserTool) tool;
                    // One width feeds all three fields, which fixes the stroke width. For example,
                    // 12 sets `lineWidth`, `minWidth` and `maxWidth` to 12.0f.
                    float width = eraserWidth.intValue();
                    eraserTool.lineWidth = width;
                    eraserTool.minWidth = width;
                    eraserTool.maxWidth = width;
                }
                // `keepButtonIcon` affects only the partial branch; the whole-erase branch always
                // sets its icon.
                if (!keepButtonIcon) {
                    AppCompatImageButton appCompatImageButton = this.fragment.eraserButton;
                    if (appCompatImageButton != null) {
                        appCompatImageButton.setImageResource(R.drawable.ic_btn_eraser_partial);
                    }
                }
            } else {
                // Whole erase ignores the width argument and leaves the current width values as
                // they are.
                tool.setFill(FillStyle.PatternFill.INSTANCE);
                AppCompatImageButton appCompatImageButton2 = this.fragment.eraserButton;
                if (appCompatImageButton2 != null) {
                    appCompatImageButton2.setImageResource(R.drawable.ic_btn_eraser_whole);
                }
            }
        }
        // The eraser is selected even when the tool is not an `EraserTool`, in which case no fill,
        // width or icon change was made before this.
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.setSelectedToolLive(toolType);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public EraserModeChangeHandler(EditModeFragment editModeFragment) {
        super(3);
        this.fragment = editModeFragment;
    }
}
