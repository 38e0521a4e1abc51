/*
 * Runs the StrokeSelectionModel on the stored stroke and delivers its visibleSet through a
 * callback. Event 1 is dispatched before the work. In finally, pendingCount drops and event 5
 * follows whatever the outcome, then event 10 when the processor is no longer busy.
 */
package app.ink.selection;

import app.canvas.CloudSyncManager;
import app.canvas.ToolStyle;
import app.identity.Entity;
import app.listener.Callback;

import java.util.HashSet;

public final class UpdateTask extends ManipulatorTask {
    public final InkProcessor counter;
    public final Callback<HashSet<Entity>> callback;

    public UpdateTask(CloudSyncManager.UpdateCallback callback, StrokeSelectionModel strokeSelectionModel, InkProcessor inkProcessor, ToolStyle toolStyle) {
        super(toolStyle, strokeSelectionModel);
        this.counter = inkProcessor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // An interrupted thread returns before the try, so no events fire and pendingCount is left
        // unchanged.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            if (this.manipulator instanceof StrokeSelectionModel) {
                this.counter.dispatchEvent(1);
                this.manipulator.d(this.stroke);
                this.callback.deliver(((StrokeSelectionModel) this.manipulator).visibleSet);
            }
        } catch (InterruptedException e) {
            this.callback.finish();
        } finally {
            this.counter.pendingCount.decrementAndGet();
            this.counter.dispatchEvent(5);
            if (!this.counter.isBusy()) {
                this.counter.dispatchEvent(10);
            }
        }
    }
}
