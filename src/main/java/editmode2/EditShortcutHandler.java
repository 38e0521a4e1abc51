/*
 * Maps each keyboard edit-mode shortcut to an action on the fragment or its view model and tells
 * the caller whether the key was handled. It is a function reference bound to the fragment's
 * onKeyboardShortcut, so invoke casts the bound receiver back to the fragment. Every listed case
 * returns TRUE, including EXIT when nothing happens, and only shortcuts outside the switch return
 * FALSE. Tool and fullscreen changes go through the view model, pan and scroll are posted as
 * direction events, and zoom changes the canvas view directly.
 */
package editmode2;

import app.evdanix.ToolType;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

public final class EditShortcutHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public EditShortcutHandler(Object obj) {
        // The receiver is the fragment; the name and signature strings describe the referenced
        // method for Kotlin's function reference equality and reflection.
        super(1, obj, EditModeFragment.class, "onKeyboardShortcut", "onKeyboardShortcut(Lcom/renreria/notes/edit/viemodel/EditModeViewModel$EditModeShortcut;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        EditModeViewModel.EditModeShortcut editModeShortcut = (EditModeViewModel.EditModeShortcut) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editModeShortcut, "p0");
        EditModeFragment editModeFragment = (EditModeFragment) this.receiver;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        // Any long-press button is hidden before every shortcut, handled or not.
        editModeFragment.hideLongPressButton();
        EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
        if (editModeViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        switch (editModeShortcut) {
            case TOGGLE_FULLSCREEN:
                // A null fullscreen value counts as not fullscreen, so the first toggle turns
                // fullscreen on.
                Boolean d = editModeViewModel.isFullscreenLiveData.getValue();
                if (d == null) {
                    d = Boolean.FALSE;
                }
                // setValue notifies observers at once and must run on the main thread, whereas the
                // pan and scroll cases use postValue, which delivers later on the main thread.
                editModeViewModel.isFullscreenLiveData.setValue(!d.booleanValue());
                return Boolean.TRUE;
            case SELECT_PEN:
                editModeViewModel.selectTool(ToolType.BallpenTool.INSTANCE);
                return Boolean.TRUE;
            case SELECT_FOUNTAIN_PEN:
                editModeViewModel.selectTool(ToolType.FountainPenTool.INSTANCE);
                return Boolean.TRUE;
            case SELECT_HIGHLIGHTER:
                editModeViewModel.selectTool(ToolType.HighlighterTool.INSTANCE);
                return Boolean.TRUE;
            case SELECT_ERASER:
                editModeViewModel.selectTool(ToolType.EraserTool.INSTANCE);
                return Boolean.TRUE;
            case PAN_LEFT:
                editModeViewModel.directionEvent.postValue(EditModeViewModel.HorizontalDirection.LEFT);
                return Boolean.TRUE;
            case PAN_RIGHT:
                editModeViewModel.directionEvent.postValue(EditModeViewModel.HorizontalDirection.RIGHT);
                return Boolean.TRUE;
            case SCROLL_UP:
                editModeViewModel.verticalEvent.postValue(EditModeViewModel.VerticalDirection.UP);
                return Boolean.TRUE;
            case SCROLL_DOWN:
                editModeViewModel.verticalEvent.postValue(EditModeViewModel.VerticalDirection.DOWN);
                return Boolean.TRUE;
            case UNDO:
                editModeFragment.undo();
                return Boolean.TRUE;
            case REDO:
                editModeFragment.redo();
                return Boolean.TRUE;
            case ZOOM_IN:
                editModeFragment.prepareZoom();
                PathRenderingView pathRenderingView = (PathRenderingView) editModeFragment.findCachedViewById(R.id.pathRenderingView);
                // Each press adds 0.03 to the scale; for example 3.99 would become 4.02 and is
                // clamped to 4.0 below.
                float currentScale = pathRenderingView.getCurrentScale() + 0.03f;
                // Zoom in is capped at 4x
                if (currentScale > 4.0f) {
                    currentScale = 4.0f;
                }
                pathRenderingView.setCurrentScale(currentScale);
                // The view is shifted by half of what no longer fits at the new scale: with a view
                // width of 1000, a viewRect width of 1000 and scale 2, the visible width is 500
                // and the x offset is (1000 - 500) / 2 = 250.
                float width = (pathRenderingView.viewRect.width() - (pathRenderingView.getWidth() / pathRenderingView.getCurrentScale())) / 2;
                pathRenderingView.translateView(width, (pathRenderingView.viewRect.height() - (pathRenderingView.getHeight() / pathRenderingView.getCurrentScale())) / 2);
                return Boolean.TRUE;
            case ZOOM_OUT:
                editModeFragment.prepareZoom();
                PathRenderingView pathRenderingView2 = (PathRenderingView) editModeFragment.findCachedViewById(R.id.pathRenderingView);
                // Each press subtracts 0.03; for example 1.02 becomes 0.99 and is clamped back to
                // 1.0.
                float currentScale2 = pathRenderingView2.getCurrentScale() - 0.03f;
                // Zoom out stops at 1x
                if (currentScale2 < 1.0f) {
                    currentScale2 = 1.0f;
                }
                pathRenderingView2.setCurrentScale(currentScale2);
                // Uses the same half-difference offset as zoom in; at scale 1, with viewRect
                // matching the view size, the offset is 0 on both axes.
                float width2 = (pathRenderingView2.viewRect.width() - (pathRenderingView2.getWidth() / pathRenderingView2.getCurrentScale())) / 2;
                pathRenderingView2.translateView(width2, (pathRenderingView2.viewRect.height() - (pathRenderingView2.getHeight() / pathRenderingView2.getCurrentScale())) / 2);
                return Boolean.TRUE;
            case RESET_ZOOM:
                editModeFragment.resetZoom();
                return Boolean.TRUE;
            case DELETE:
                editModeFragment.showDeleteImageDialog();
                return Boolean.TRUE;
            case EXIT:
                EditModeViewModel editModeViewModel2 = editModeFragment.editModeViewModel;
                if (editModeViewModel2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                // EXIT leaves edit mode only when no note is open, yet it reports TRUE either way,
                // so the key is consumed.
                if (!editModeViewModel2.isNoteOpen) {
                    editModeFragment.exitEditMode();
                }
                return Boolean.TRUE;
            // Shortcuts without a case report FALSE, marking the key as not handled.
            default:
                return Boolean.FALSE;
        }
    }
}
