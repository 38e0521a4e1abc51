/*
 * Has the wrapped StrokeSelectionModel compute its groups for the stored tool style, then delivers
 * the groupMap it keeps through a callback. Every run that passes the interrupt check lowers
 * InkProcessor's pendingCount in finally, then dispatches event 10 once the processor is no longer
 * busy.
 */
package app.ink.selection;


import app.canvas.CloudSyncManager;
import app.canvas.ToolStyle;
import app.identity.Entity;
import app.listener.Callback;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapTask extends ManipulatorTask {
    public final InkProcessor counter;
    public final Callback<Map<Entity, List<Entity>>> mapCallback;

    public MapTask(CloudSyncManager.GroupMapCallback callback, StrokeSelectionModel strokeSelectionModel, InkProcessor inkProcessor, ToolStyle toolStyle) {
        super(toolStyle, strokeSelectionModel);
        this.mapCallback = (Callback<Map<Entity, List<Entity>>>) (Callback) callback;
        this.counter = inkProcessor;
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
            StrokeManipulation manipulator = this.manipulator;
            if (manipulator instanceof StrokeSelectionModel) {
                StrokeSelectionModel strokeSelectionModel = (StrokeSelectionModel) manipulator;
                // A null toolStyle throws NullPointerException here, which the catch does not
                // handle. The finally still lowers pendingCount before the exception propagates.
                Intrinsics.checkNotNull(this.stroke);
                strokeSelectionModel.computeGroups(this.stroke);
                this.mapCallback.deliver(((StrokeSelectionModel) this.manipulator).groupMap);
            }
        } catch (InterruptedException e) {
            this.mapCallback.finish();
        } finally {
            this.counter.pendingCount.decrementAndGet();
            if (!this.counter.isBusy()) {
                this.counter.dispatchEvent(10);
            }
        }
    }
}
