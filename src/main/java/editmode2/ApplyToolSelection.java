/*
 * Applies a newly chosen tool in four steps: tint it from the current color index, store it as the
 * canvas view model's current tool, notify the fragment, and optionally sync the palette. The sync
 * step runs only when the view model reports that it is required. It then moves the palette state,
 * the palette fragment and the bottom sheet's picker to the color index saved for the selected
 * tool's name. The fragment's editModeViewModel must be initialized, or
 * UninitializedPropertyAccessException is thrown.
 */
package editmode2;

import app.canvas.CanvasViewModel;
import app.colorpicker.ColorPickerFragment;
import app.colorpicker.ObviLorBottomSheet;
import app.obvilor.ObviLorPanel;
import app.evdanix.ObviLorState;
import app.evdanix.ToolType;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shape.VectorTool;

/**
 * Set current tool color
 */
public final class ApplyToolSelection extends Lambda<Unit> implements Function1<ToolType, Unit> {

    /**
     * The view model given here is used only for the palette-sync check; every other read goes
     * through the fragment's editModeViewModel field.
     */
    public ApplyToolSelection(EditModeFragment fragment, EditModeViewModel editModeViewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = editModeViewModel;
    }

    @Override
    public Unit invoke(ToolType toolType) {
        ToolType toolType2 = toolType;
        Intrinsics.checkNotNullExpressionValue(toolType2, "tool");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            // A null color index skips only the recolor step; the tool is still stored and
            // selected below.
            Integer value = editModeViewModel.colorIndexState.getValue();
            if (value != null) {
                int applyToolTint = EditModeFragment.applyToolTint(value.intValue(), toolType2);
                VectorTool vectorTool = toolType2.tool;
                // The setter is called only when the tinted color differs from the tool's current
                // color.
                if (vectorTool.getColor() != applyToolTint) {
                    vectorTool.setColor(applyToolTint);
                }
            }
            EditModeFragment fragment = this.fragment;
            VectorTool vectorTool2 = toolType2.tool;
            Intrinsics.checkNotNullParameter(vectorTool2, "tool");
            CanvasViewModel canvasViewModel = fragment.getEditViewModel();
            // Stores the tool through the canvas view model's property delegate at index 0 of
            // delegatedProperties.
            canvasViewModel.currentToolDelegate.setValue(canvasViewModel, CanvasViewModel.delegatedProperties[0], vectorTool2);
            // Runs before the sync, which looks up the color index by the name of the view model's
            // selectedTool rather than by the tool passed in here.
            EditModeFragment.onToolSelected(this.fragment, toolType2);
            if (EditModeViewModel.isPaletteSyncRequired(this.viewModel)) {
                EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
                if (editModeViewModel3 != null) {
                    int resolveColorIndex = editModeViewModel3.prefs.getToolColorIndex(editModeViewModel3.selectedTool.tool.getName());
                    ObviLorPanel toolbarController = this.fragment.getToolbarController();
                    ObviLorState obviLorState = toolbarController.toolsModel;
                    // Both palette fields receive the same index before any picker is moved, so
                    // the state and the pages agree.
                    obviLorState.paletteSelection = resolveColorIndex;
                    obviLorState.lastClickedItem = resolveColorIndex;
                    ColorPickerFragment colorPickerFragment = toolbarController.paletteFragment;
                    if (colorPickerFragment != null) {
                        // The palette fragment gets onPageChanged with false and then selectPage;
                        // a null fragment skips each call.
                        colorPickerFragment.onPageChanged(resolveColorIndex, false);
                    }
                    ColorPickerFragment colorPickerFragment2 = toolbarController.paletteFragment;
                    if (colorPickerFragment2 != null) {
                        colorPickerFragment2.selectPage(resolveColorIndex);
                    }
                    ObviLorBottomSheet obviLorBottomSheet = toolbarController.obviLorSheet;
                    if (obviLorBottomSheet != null) {
                        // Unlike the palette fragment, a present sheet whose ctFragment is null
                        // throws UninitializedPropertyAccessException instead of being skipped.
                        ColorPickerFragment colorPickerFragment3 = obviLorBottomSheet.ctFragment;
                        if (colorPickerFragment3 != null) {
                            colorPickerFragment3.selectPage(resolveColorIndex);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ctFragment");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;
}
