/*
 * Reruns the ContourTask for the stored stroke and delivers its result set through a callback.
 * Event 11 is dispatched before the work, and event 12 after it whether or not the work succeeded.
 * pendingCount is lowered in finally, and event 10 follows only when the processor is no longer
 * busy.
 */
package app.ink.selection;

import app.canvas.CloudSyncManager;
import app.canvas.ToolStyle;
import app.identity.Entity;
import app.listener.Callback;

import java.util.HashSet;

public final class RefreshTask extends ManipulatorTask {
    public final InkProcessor counter;
    public final Callback<HashSet<Entity>> callback;

    public RefreshTask(ToolStyle toolStyle, InkProcessor inkProcessor, CloudSyncManager.RefreshCallback callback, ContourTask contourTask) {
        super(toolStyle, contourTask);
        this.counter = inkProcessor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            this.counter.dispatchEvent(11);
            this.manipulator.d(this.stroke);
            // h returns the set built by the d call just above.
            this.callback.deliver(this.manipulator.h());
        } catch (InterruptedException e) {
            this.callback.finish();
        } finally {
            this.counter.pendingCount.decrementAndGet();
            this.counter.dispatchEvent(12);
            if (!this.counter.isBusy()) {
                this.counter.dispatchEvent(10);
            }
        }
    }
}
