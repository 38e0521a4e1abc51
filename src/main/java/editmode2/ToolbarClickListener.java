/*
 * One click listener class for the edit toolbar and long-press button, branching on lambdaId. Ids
 * 0 and 2 refresh note state, warn when image paste is disabled, refresh the clipboard sync state
 * and hide the long-press button. Id 1 closes tool menus and, unless handleToolbarClick consumes
 * the click, dispatches by view id to fullscreen, close, color, templates, undo, redo, tools,
 * eraser or import. Any other id sets lock to false. Branches that read a view model throw if it
 * is unset.
 */
package editmode2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.document.FeatureFlags;
import app.edit.EditModeViewModel;
import app.evdanix.ToolType;
import app.tool.EraserTool;
import shape.FillHolder;
import shape.FillStyle;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import notes.viewmodel.ClipboardViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 and 2 select the long-press handlers, 1 the toolbar dispatcher, and any other value the
     * branch that sets lock false.
     */
    public final int lambdaId;
    public final EditModeFragment fragment;

    public ToolbarClickListener(EditModeFragment editModeFragment, int i) {
        this.lambdaId = i;
        this.fragment = editModeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0: {
                EditModeFragment editModeFragment = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
                // updateNoteState's result is used as the paste-disabled flag: when true a message
                // is shown, and the same value goes to refreshSyncState.
                boolean pasteDisabled = editModeFragment.updateNoteState(editModeFragment.getUnsavedItems(), true);
                if (pasteDisabled) {
                    String string = editModeFragment.getString(R.string.image_paste_disabled);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.image_paste_disabled)");
                    // The message is shown before the clipboard view model is checked, so it
                    // appears even if that check then throws.
                    editModeFragment.showMessage(string);
                }
                ClipboardViewModel clipboardViewModel = editModeFragment.clipboardViewModel;
                if (clipboardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
                    throw null;
                }
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).getX();
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).getY();
                // The clipboard view model is checked before the button is hidden, so an unset one
                // leaves the long-press button visible.
                clipboardViewModel.refreshSyncState(pasteDisabled);
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).setVisibility(8);
                return;
            }
            case 1: {
                EditModeFragment editModeFragment = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
                // Tool menus close on every click in this branch, even when the fragment consumes
                // the click below.
                editModeFragment.dismissToolMenus();
                // When handleToolbarClick returns true, none of the steps below run, including
                // hiding the browse page.
                if (!editModeFragment.handleToolbarClick(view.getId(), true)) {
                    // The browse page is hidden before any of the id-specific actions.
                    editModeFragment.hideBrowsePage();
                    int id = view.getId();
                    // An id matched by none of these checks ends with only the menus closed and
                    // the browse page hidden.
                    if (id == R.id.btnFullscreen) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        // Fullscreen on and off use setValue, so observers run before onClick
                        // returns.
                        editModeViewModel.isFullscreenLiveData.setValue(Boolean.TRUE);
                    } else if (id == R.id.btnFullscreenOff) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        editModeViewModel.isFullscreenLiveData.setValue(Boolean.FALSE);
                    } else if (id == R.id.btnClose) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        // A click while closeInProgress is true does nothing beyond the common
                        // steps above.
                        if (!editModeViewModel.closeInProgress) {
                            editModeFragment.closeEditMode();
                        }
                    } else if (id == R.id.btnColor) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        // postValue delivers on the main thread later, unlike the setValue used
                        // for fullscreen, so the color picker state changes after this click
                        // returns.
                        editModeViewModel.colorPickerLiveData.postValue(Boolean.TRUE);
                    } else if (id == R.id.btnTemplates) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        // Templates, like color, are requested through a posted true value.
                        editModeViewModel.templatesLiveData.postValue(Boolean.TRUE);
                    } else if (id == R.id.btnUndo) {
                        editModeFragment.undo();
                        // Note state is refreshed with the current unsaved items after undo; the
                        // returned flag is ignored here, so no paste warning is shown.
                        editModeFragment.updateNoteState(editModeFragment.getUnsavedItems(), true);
                    } else if (id == R.id.btnRedo) {
                        editModeFragment.redo();
                        // Same refresh as after undo.
                        editModeFragment.updateNoteState(editModeFragment.getUnsavedItems(), true);
                    } else if (id == R.id.btnWriteToolMenu) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        EditModeViewModel.ToolbarState toolsState = EditModeViewModel.ToolbarState.TOOLS_VISIBLE;
                        Intrinsics.checkNotNullParameter(toolsState, "state");
                        // The toolbar state is posted, so observers see TOOLS_VISIBLE after this
                        // click returns.
                        editModeViewModel.toolbarLiveData.postValue(toolsState);
                    } else if (id == R.id.btnEraser) {
                        // A null eraser button counts as not selected and goes to tool selection.
                        View eraserButton = editModeFragment.eraserButton;
                        // a second tap on the already selected eraser opens its menu
                        if (eraserButton != null && eraserButton.isSelected()) {
                            EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                            if (editModeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                                throw null;
                            }
                            // Only the eraser menu state is posted here; the tool is not
                            // reselected or reconfigured.
                            editModeViewModel.eraserMenuLiveData.postValue(Boolean.TRUE);
                        } else {
                            // ToolType.EraserTool.INSTANCE is a single shared object, so the tool
                            // settings made below stay on it across taps.
                            ToolType toolItem = ToolType.EraserTool.INSTANCE;
                            FillHolder brush = toolItem.tool;
                            // Pixel mode needs both keyIsLastEraserPixel to be true, with a
                            // default of false, and the partialEraser flag to be on; if either
                            // fails, the stroke eraser settings apply.
                            if (editModeFragment.getPreferences().prefs.getBoolean("keyIsLastEraserPixel", false) && FeatureFlags.isEnabled("partialEraser")) {
                                // Fill and all three widths are set in both modes, so switching
                                // modes overwrites the previous mode's values.
                                brush.setFill(FillStyle.SolidFill.INSTANCE);
                                // The cast requires this tool's fill holder to be an EraserTool;
                                // any other type throws ClassCastException.
                                EraserTool eraserBrush = (EraserTool) brush;
                                // The stored thickness is an int with default 1. It is copied to
                                // width, min and max so the width cannot vary; for example 3 gives
                                // 3.0 for all three.
                                float thickness = editModeFragment.getPreferences().prefs.getInt("keyPixelEraserThickness", 1);
                                eraserBrush.lineWidth = thickness;
                                eraserBrush.minWidth = thickness;
                                eraserBrush.maxWidth = thickness;
                            } else {
                                brush.setFill(FillStyle.PatternFill.INSTANCE);
                                EraserTool eraserBrush = (EraserTool) brush;
                                // The stroke eraser width is fixed at 5.0 for width, min and max.
                                eraserBrush.lineWidth = 5.0F;
                                eraserBrush.minWidth = 5.0F;
                                eraserBrush.maxWidth = 5.0F;
                            }
                            EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                            if (editModeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                                throw null;
                            }
                            // The tool is selected only after its fill and widths are set, so the
                            // selection carries the final settings.
                            editModeViewModel.selectTool(toolItem);
                        }
                    } else if (id == R.id.btnImportImage) {
                        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                        if (editModeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        // The import popup is not opened here; only the importLiveData value is
                        // posted as true.
                        editModeViewModel.importLiveData.postValue(Boolean.TRUE);
                    }
                }
                return;
            }
            case 2: {
                EditModeFragment editModeFragment = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
                // Same steps as the first handler, with one more updateNoteState call after the
                // sync refresh.
                boolean pasteDisabled = editModeFragment.updateNoteState(editModeFragment.getUnsavedItems(), true);
                if (pasteDisabled) {
                    String string = editModeFragment.getString(R.string.image_paste_disabled);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.image_paste_disabled)");
                    editModeFragment.showMessage(string);
                }
                ClipboardViewModel clipboardViewModel = editModeFragment.clipboardViewModel;
                if (clipboardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipboardViewModel");
                    throw null;
                }
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).getX();
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).getY();
                clipboardViewModel.refreshSyncState(pasteDisabled);
                // This call reads the unsaved items again, after refreshSyncState has run, and its
                // result is ignored.
                editModeFragment.updateNoteState(editModeFragment.getUnsavedItems(), true);
                ((AppCompatButton) editModeFragment.findCachedViewById(R.id.longPressButton)).setVisibility(8);
                return;
            }
            default: {
                EditModeFragment editModeFragment = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
                EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                if (editModeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                // setValue updates lock synchronously, unlike the postValue calls in the toolbar
                // branch.
                editModeViewModel.lockLiveData.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
