/*
 * Handles a second set of per-type LiveData updates for the edit screen, each instance reacting to
 * one kind of value chosen by its integer type. The values cover the background paint color, the
 * inking flag, the foreground image list, an image transform, stroke frames, tool changes and
 * numeric page events, and any other type signals that content has loaded. Each case casts the
 * value to the type it expects, so a mismatched registration fails with ClassCastException.
 */
package editmode;

import androidx.lifecycle.Observer;

import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import strokes.HistoryRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.tool.LassoTool;
import drawing.DrawingController;
import listener.ZoomController2;
import shape.VectorTool;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EditModeUiObserver implements Observer<Object> {
    public final int type;
    public final EditFragment fragment;

    public EditModeUiObserver(EditFragment editFragment, int type) {
        this.type = type;
        this.fragment = editFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // The value is read as a color int and set on the view's white paint. Setting a paint
            // color does not redraw, so the change shows on the next draw of the view.
            case 0: {
                EditFragment editFragment = this.fragment;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                PathRenderingView pathRenderingView = (PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView);
                int intValue = ((Number) obj).intValue();
                pathRenderingView.paintSet.whitePaint.setColor(intValue);
                return;
            }
            // Forwards the flag to the zoom listener if one is set. A null value would throw
            // NullPointerException when unboxed.
            case 1: {
                EditFragment editFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                ZoomController2 zoomController2 = editFragment2.listener;
                if (zoomController2 != null) {
                    zoomController2.onInkingChanged(bool.booleanValue());
                }
                return;
            }
            // Clears the foreground bitmap and its flag before drawing, so the list replaces what
            // was shown. An empty list leaves the layer blank.
            case 2: {
                EditFragment editFragment3 = this.fragment;
                List list = (List) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                PathRenderingView pathRenderingView = (PathRenderingView) editFragment3._$_findCachedViewById(R.id.pathRenderingView);
                pathRenderingView.bitmapCache.getForegroundImagesBitmap().eraseColor(0);
                pathRenderingView.hasForegroundImage = false;
                ((PathRenderingView) editFragment3._$_findCachedViewById(R.id.pathRenderingView)).invalidate();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((PathRenderingView) editFragment3._$_findCachedViewById(R.id.pathRenderingView)).drawForegroundImage((ClipboardSelection) it.next());
                }
                return;
            }
            case 3: {
                EditFragment editFragment4 = this.fragment;
                ClipboardSelection clipboardSelection = (ClipboardSelection) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                DrawingController drawingController = editFragment4.hoverHandler;
                if (drawingController != null) {
                    // With no handler set, the image's new matrix is not stored.
                    drawingController.onImageTransform(clipboardSelection.id, clipboardSelection.inversedOriginMatrix);
                }
                return;
            }
            case 4: {
                EditFragment editFragment5 = this.fragment;
                HistoryRecord historyRecord = (HistoryRecord) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                // A missing view throws NullPointerException here, before any drawing.
                PathRenderingView pathRenderingView2 = (PathRenderingView) editFragment5._$_findCachedViewById(R.id.pathRenderingView);
                Objects.requireNonNull(pathRenderingView2);
                pathRenderingView2.drawStrokeFrame(historyRecord);
                return;
            }
            // The tool is set first. Any tool other than the lasso then drops the current
            // selection.
            case 5: {
                EditFragment editFragment6 = this.fragment;
                VectorTool vectorTool = (VectorTool) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                PathRenderingView pathRenderingView3 = (PathRenderingView) editFragment6._$_findCachedViewById(R.id.pathRenderingView);
                pathRenderingView3.setCurrentTool(vectorTool);
                if (!(vectorTool instanceof LassoTool)) {
                    editFragment6.clearSelection();
                }
                return;
            }
            // Events 9 and 12 enable input and post a visible notice with delay argument 500.
            // Event 10 runs the pending action if one is set. Events 11 and 13 disable input and
            // post a hidden notice with delay argument 300. Every other value is ignored.
            case 6: {
                EditFragment editFragment7 = this.fragment;
                int intValue2 = ((Number) obj).intValue();
                int defaultValue = EditFragment.DEFAULT_VALUE;
                switch (intValue2) {
                    case 9:
                    case 12:
                        ((PathRenderingView) editFragment7._$_findCachedViewById(R.id.pathRenderingView)).setEnabled(true);
                        editFragment7.undoManager.postDelayed(new PageVisibilityChangedCoroutine(editFragment7, true, null), 500L, true);
                        break;
                    case 10: {
                        // The action is invoked but not cleared here, so another 10 runs it again.
                        Function0<Unit> function0 = editFragment7.pendingAction;
                        if (function0 != null) {
                            function0.invoke();
                        }
                        break;
                    }
                    case 11:
                    case 13:
                        ((PathRenderingView) editFragment7._$_findCachedViewById(R.id.pathRenderingView)).setEnabled(false);
                        editFragment7.undoManager.postDelayed(new PageVisibilityChangedCoroutine(editFragment7, false, null), 300L, false);
                        break;
                    default:
                        break;
                }
                return;
            }
            // Any other type only tells the fragment that content has loaded.
            default: {
                EditFragment editFragment8 = this.fragment;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                editFragment8.onContentLoaded();
                return;
            }
        }
    }
}
