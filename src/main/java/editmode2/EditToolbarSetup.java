/*
 * Binds the edit toolbar's buttons into fields of EditModeFragment and then brings the toolbar up
 * to date with the view model. It reapplies the current colour and tool, sets tooltips, places the
 * fullscreen-off button over the fullscreen button and picks the eraser icon from preferences.
 * Last, it runs the fragment's pending actions. It may run again after the toolbar is recreated.
 * The shared firstLoad flag decides whether the one-shot callbacks are cleared after use. It must
 * run after editModeViewModel is assigned, or the lateinit checks throw.
 */
package editmode2;

import androidx.appcompat.widget.AppCompatImageButton;

import app.evdanix.ToolType;
import app.edit.EditModeViewModel;
import app.ink.LazyKt;
import app.ink.spline.NoteUtils;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.uicomponents.toolbar.ToolbarView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EditToolbarSetup extends Lambda implements Function0 {

    public final EditModeFragment fragment;
    public final Ref.BooleanRef firstLoad;

    public EditToolbarSetup(EditModeFragment editModeFragment, Ref.BooleanRef firstLoad) {
        super(0);
        this.fragment = editModeFragment;
        this.firstLoad = firstLoad;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        EditModeFragment editModeFragment = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        // Each button is found by fetching the toolbar again through findViewCached. If the
        // toolbar is absent, every field becomes null, and each later step skips null buttons.
        ToolbarView toolbarView = (ToolbarView) editModeFragment.findViewCached(R.id.editToolbar);
        editModeFragment.eraserButton = toolbarView != null ? (AppCompatImageButton) toolbarView.findViewById(R.id.btnEraser) : null;
        ToolbarView toolbarView2 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        // As bound here, templatesButton holds btnFullscreen, pixelEraserButton holds btnClose and
        // undoButton holds btnTemplates. The tooltips set below follow those views: fullscreen,
        // close and templates.
        this.fragment.templatesButton = toolbarView2 != null ? (AppCompatImageButton) toolbarView2.findViewById(R.id.btnFullscreen) : null;
        ToolbarView toolbarView3 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.pixelEraserButton = toolbarView3 != null ? (AppCompatImageButton) toolbarView3.findViewById(R.id.btnClose) : null;
        ToolbarView toolbarView4 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.colorButton = toolbarView4 != null ? (AppCompatImageButton) toolbarView4.findViewById(R.id.btnColor) : null;
        ToolbarView toolbarView5 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.undoButton = toolbarView5 != null ? (AppCompatImageButton) toolbarView5.findViewById(R.id.btnTemplates) : null;
        ToolbarView toolbarView6 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.undoButtonView = toolbarView6 != null ? (AppCompatImageButton) toolbarView6.findViewById(R.id.btnUndo) : null;
        ToolbarView toolbarView7 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.redoButtonView = toolbarView7 != null ? (AppCompatImageButton) toolbarView7.findViewById(R.id.btnRedo) : null;
        ToolbarView toolbarView8 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.ballpenButton = toolbarView8 != null ? (AppCompatImageButton) toolbarView8.findViewById(R.id.btnBallpen) : null;
        ToolbarView toolbarView9 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.fountainPenButton = toolbarView9 != null ? (AppCompatImageButton) toolbarView9.findViewById(R.id.btnFountainPen) : null;
        ToolbarView toolbarView10 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.highlighterButton = toolbarView10 != null ? (AppCompatImageButton) toolbarView10.findViewById(R.id.btnHighlighter) : null;
        ToolbarView toolbarView11 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.writingToolButton = toolbarView11 != null ? (AppCompatImageButton) toolbarView11.findViewById(R.id.btnWriteToolMenu) : null;
        ToolbarView toolbarView12 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.lassoButton = toolbarView12 != null ? (AppCompatImageButton) toolbarView12.findViewById(R.id.btnLasso) : null;
        ToolbarView toolbarView13 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.colorChangerButton = toolbarView13 != null ? (AppCompatImageButton) toolbarView13.findViewById(R.id.btnColorChanger) : null;
        ToolbarView toolbarView14 = (ToolbarView) this.fragment.findViewCached(R.id.editToolbar);
        this.fragment.imageImportButton = toolbarView14 != null ? (AppCompatImageButton) toolbarView14.findViewById(R.id.btnImportImage) : null;
        // All toolbar buttons get the fragment's fullscreenOffClickListener through NoteUtils.
        NoteUtils.INSTANCE.setClickListenerOnButtons((ToolbarView) this.fragment.findViewCached(R.id.editToolbar), this.fragment.fullscreenOffClickListener);
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        // This replays the current colour-index state so the freshly bound buttons get their
        // tints. A null value means no colour has been set yet, and tinting is skipped.
        Integer colorIndex = (Integer) editModeViewModel.colorIndexState.getValue();
        if (colorIndex != null) {
            EditModeFragment.updateToolTints(this.fragment, colorIndex);
        }
        EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
        if (editModeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        // Likewise, the current tool is replayed so the matching button shows as selected. A null
        // tool leaves the selection untouched.
        ToolType toolType = (ToolType) editModeViewModel2.toolState.getValue();
        if (toolType != null) {
            EditModeFragment.onToolSelected(this.fragment, toolType);
        }
        AppCompatImageButton appCompatImageButton = this.fragment.templatesButton;
        if (appCompatImageButton != null) {
            LazyKt.setTooltip(appCompatImageButton, R.string.edit_mode_tooltip_fullscreen, R.string.shortcut_toggle_fullscreen);
            EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
            if (editModeViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // Positioning happens unless fullscreen is exactly TRUE, so a null fullscreen state
            // also positions the button.
            if (!Intrinsics.areEqual(editModeViewModel3.isFullscreenState.getValue(), Boolean.TRUE)) {
                // Position the fullscreen-off button over the fullscreen button once it is laid out
                if (!appCompatImageButton.isLaidOut() || appCompatImageButton.isLayoutRequested()) {
                    // Before layout, getLocationInWindow would give stale coordinates.
                    // FullscreenOffLayoutListener does the same computation once the next layout
                    // finishes.
                    appCompatImageButton.addOnLayoutChangeListener(new FullscreenOffLayoutListener(this.fragment));
                } else {
                    int[] location = new int[2];
                    // The window coordinates of the fullscreen button are stored in the view
                    // model's scaleX and scaleY and then copied onto btnFullscreenOff. For
                    // example, a button at (840, 24) gives setX(840f) and setY(24f).
                    appCompatImageButton.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    EditModeViewModel editModeViewModel4 = this.fragment.editModeViewModel;
                    if (editModeViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                        throw null;
                    }
                    editModeViewModel4.scaleX = x;
                    editModeViewModel4.scaleY = y;
                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) this.fragment.findViewCached(R.id.btnFullscreenOff);
                    if (appCompatImageButton2 != null) {
                        EditModeViewModel editModeViewModel5 = this.fragment.editModeViewModel;
                        if (editModeViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        appCompatImageButton2.setX(editModeViewModel5.scaleX);
                        EditModeViewModel editModeViewModel6 = this.fragment.editModeViewModel;
                        if (editModeViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                        appCompatImageButton2.setY(editModeViewModel6.scaleY);
                    }
                }
            }
        }
        AppCompatImageButton appCompatImageButton3 = this.fragment.pixelEraserButton;
        if (appCompatImageButton3 != null) {
            // These tooltips have no shortcut, so null is passed as the second resource.
            LazyKt.setTooltip(appCompatImageButton3, R.string.tooltip_close, null);
        }
        AppCompatImageButton appCompatImageButton4 = this.fragment.colorButton;
        if (appCompatImageButton4 != null) {
            LazyKt.setTooltip(appCompatImageButton4, R.string.colors, null);
        }
        AppCompatImageButton appCompatImageButton5 = this.fragment.undoButton;
        if (appCompatImageButton5 != null) {
            LazyKt.setTooltip(appCompatImageButton5, R.string.templates, null);
        }
        AppCompatImageButton appCompatImageButton6 = this.fragment.eraserButton;
        if (appCompatImageButton6 != null) {
            LazyKt.setTooltip(appCompatImageButton6, R.string.eraser, R.string.shortcut_eraser);
        }
        AppCompatImageButton appCompatImageButton7 = this.fragment.undoButtonView;
        if (appCompatImageButton7 != null) {
            LazyKt.setTooltip(appCompatImageButton7, R.string.undo, R.string.shortcut_undo);
        }
        AppCompatImageButton appCompatImageButton8 = this.fragment.redoButtonView;
        if (appCompatImageButton8 != null) {
            LazyKt.setTooltip(appCompatImageButton8, R.string.redo, R.string.shortcut_redo);
        }
        AppCompatImageButton appCompatImageButton9 = this.fragment.ballpenButton;
        if (appCompatImageButton9 != null) {
            LazyKt.setTooltip(appCompatImageButton9, R.string.ball_pen, R.string.shortcut_ballpen);
        }
        AppCompatImageButton appCompatImageButton10 = this.fragment.fountainPenButton;
        if (appCompatImageButton10 != null) {
            LazyKt.setTooltip(appCompatImageButton10, R.string.fountain_pen, R.string.shortcut_fountain_pen_or_serach);
        }
        AppCompatImageButton appCompatImageButton11 = this.fragment.highlighterButton;
        if (appCompatImageButton11 != null) {
            LazyKt.setTooltip(appCompatImageButton11, R.string.highlighter, R.string.shortcut_highlighter);
        }
        EditModeFragment editModeFragment2 = this.fragment;
        // The eraser icon shows the mode used last. The preference is true only after the partial
        // (pixel) eraser was chosen, and the default false shows the whole-stroke icon.
        // EraserMenuPopupSetup resets this preference to false when the partial eraser feature is
        // off.
        if (editModeFragment2.getPreferences().prefs.getBoolean("keyIsLastEraserPixel", false)) {
            AppCompatImageButton appCompatImageButton12 = editModeFragment2.eraserButton;
            if (appCompatImageButton12 != null) {
                appCompatImageButton12.setImageResource(R.drawable.ic_btn_eraser_partial);
            }
        } else {
            AppCompatImageButton appCompatImageButton13 = editModeFragment2.eraserButton;
            if (appCompatImageButton13 != null) {
                appCompatImageButton13.setImageResource(R.drawable.ic_btn_eraser_whole);
            }
        }
        // Pending actions run only after the buttons are bound, because they may need these views.
        // The dismiss action also receives the firstLoad flag.
        this.fragment.runPendingCancelAction();
        this.fragment.runPendingDismissAction(this.firstLoad.element);
        EditModeFragment editModeFragment3 = this.fragment;
        // The flag is copied before the call. The note-loaded callback runs while the toolbar is
        // pending and is cleared only on first load, so on later runs the same callback can fire
        // again.
        boolean resetNoteLoadedAction = this.firstLoad.element;
        if (editModeFragment3.isToolbarPending()) {
            Function0<Unit> function0 = editModeFragment3.onNoteLoadedAction;
            if (function0 != null) {
                function0.invoke();
            }
            if (resetNoteLoadedAction) {
                editModeFragment3.onNoteLoadedAction = null;
            }
        }
        EditModeFragment editModeFragment4 = this.fragment;
        // Same pattern for the toolbar-ready callback, which always runs after the note-loaded
        // one.
        boolean resetToolbarReadyAction = this.firstLoad.element;
        if (editModeFragment4.isToolbarPending()) {
            Function0<Unit> function02 = editModeFragment4.onToolbarReadyAction;
            if (function02 != null) {
                function02.invoke();
            }
            if (resetToolbarReadyAction) {
                editModeFragment4.onToolbarReadyAction = null;
            }
        }
        return Unit.INSTANCE;
    }
}
