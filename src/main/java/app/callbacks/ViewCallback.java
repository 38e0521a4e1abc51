/*
 * Runs one deferred UI or setup action picked by kind. The actions are: rebuilding an ink
 * processor's stroke data between two dispatched events, restoring edit-mode controls once no
 * selection layout is visible, re-enabling a view, or attaching a network monitor to the process
 * lifecycle.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.ViewKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ink.selection.ContourTask;
import app.ink.selection.InkProcessor;
import app.ink.selection.SelectionTask;
import app.ink.selection.StrokeSelectionModel;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.services.forceupdate.AppNetworkMonitor;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import com.renreria.notes.uicommon.views.ZoomController;
import ink.stroke.SpatialModel;


/**
 * target's type depends on kind: InkProcessor for 2, EditModeFragment for 3,
 * View for 4 and AppNetworkMonitor otherwise.
 */
public final class ViewCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ViewCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 1:
                // Kind 1 raises NullPointerException at once.
                throw null;
            case 2: {
                InkProcessor processor = (InkProcessor) this.target;
                try {
                    // lets the compiler accept the InterruptedException handler below
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The new stroke store is created first, and the selection model, renderer and
                    // tool handler are each built on that same store, so all three share one
                    // instance; event 2 goes out before the rebuild and event 6 after it.
                    processor.dispatchEvent(2);
                    SpatialModel store = processor.strokeStore = new SpatialModel();
                    processor.selectionModel = new StrokeSelectionModel(store);
                    processor.renderer = new ContourTask(processor.strokeStore);
                    processor.toolHandler = new SelectionTask(processor.strokeStore);
                    processor.dispatchEvent(6);
                } catch (InterruptedException e) {
                    processor.dispatchEvent(6);
                }
                break;
            }
            case 3: {
                EditModeFragment fragment = (EditModeFragment) this.target;
                // restore the page and zoom controls once no selection layout is shown
                if (fragment.getPasteSelectionLayout().getVisibility() != View.VISIBLE
                        && fragment.getSelectionControlLayout().getVisibility() != View.VISIBLE) {
                    // findCachedViewById may return null, so each control is restored only when it
                    // was found.
                    RenreriaPageController pageController = (RenreriaPageController) fragment.findCachedViewById(R.id.editPageController);
                    if (pageController != null) {
                        ViewKt.setVisible(pageController, true);
                    }

                    ZoomController zoomController = (ZoomController) fragment.findCachedViewById(R.id.editZoomController);
                    if (zoomController != null) {
                        zoomController.setLayoutZoomVisible(true);
                    }
                }
                break;
            }
            case 4:
                ((View) this.target).setEnabled(true);
                break;
            default:
                AppNetworkMonitor monitor = (AppNetworkMonitor) this.target;
                // Registers the monitor as an observer of the whole process lifecycle, not of a
                // single screen.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(monitor);
        }

    }

}
