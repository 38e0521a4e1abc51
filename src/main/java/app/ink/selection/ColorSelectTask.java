/*
 * Recolours the strokes a brush touches and reports both the replaced strokes and their recoloured
 * copies through a callback. The wrapped SelectionTask holds the colour and both result sets.
 * Every run that passes the interrupt check lowers InkProcessor's pendingCount in finally, then
 * dispatches event 10 once the processor is no longer busy.
 */
package app.ink.selection;


import app.canvas.CloudSyncManager;
import app.canvas.ToolStyle;
import app.identity.Entity;
import app.listener.Callback;

import java.util.HashSet;

import kotlin.Pair;

public final class ColorSelectTask extends ManipulatorTask {
    public final Integer color;
    public final InkProcessor counter;
    public final Callback<Pair<HashSet<Entity>, HashSet<Entity>>> callback;

    public ColorSelectTask(ToolStyle toolStyle, Integer color, CloudSyncManager.ColorSelectionCallback callback, InkProcessor inkProcessor, SelectionTask selectionTask) {
        super(toolStyle, selectionTask);
        this.color = color;
        this.callback = (Callback<Pair<HashSet<Entity>, HashSet<Entity>>>) (Callback) callback;
        this.counter = inkProcessor;
    }

    @Override
    public final void run() {
        // An interrupted thread returns before the try, so neither the callback nor pendingCount
        // is touched.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            StrokeManipulation manipulator = this.manipulator;
            if (manipulator instanceof SelectionTask) {
                ((SelectionTask) manipulator).highlightColor = this.color;
                manipulator.d(this.stroke);
                this.callback.deliver(new Pair<>(this.manipulator.h(), ((SelectionTask) this.manipulator).pendingStrokes));
            }
        } catch (InterruptedException e) {
            this.callback.finish();
        } finally {
            this.counter.pendingCount.decrementAndGet();
            if (!this.counter.isBusy()) {
                this.counter.dispatchEvent(10);
            }
        }
    }
}
