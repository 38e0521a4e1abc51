package app.ink.selection;

import app.identity.EntityId;
import ink.stroke.SpatialModel;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Owns the spatial model of the strokes on a page and the manipulations working on it. Its tasks
 * run one after another off the main thread; each counts itself down from pendingCount when done
 * and reports its progress as an event code through dispatchEvent (for example 0 and 4 around
 * adding a stroke, 3 and 7 around removing strokes, 10 once no task is pending).
 */
public final class InkProcessor {
    /** Tasks handed to the processor and not finished yet. */
    public final AtomicInteger pendingCount = new AtomicInteger();
    public SpatialModel strokeStore;
    public StrokeSelectionModel selectionModel;
    public StrokeManipulation renderer;
    public SelectionTask toolHandler;
    /** Removes strokes from the spatial model by id. */
    public final StrokeRemover handler = new StrokeRemover();
    /** Receives every event code; set by the owner of the processor. */
    public Function1<? super Integer, Unit> eventListener;

    public final void dispatchEvent(int event) {
        Function1<? super Integer, Unit> listener = this.eventListener;
        if (listener != null) {
            listener.invoke(event);
        }
    }

    public final boolean isBusy() {
        return this.pendingCount.get() > 0;
    }

    public final class StrokeRemover {
        public final void handle(EntityId id) {
            SpatialModel store = InkProcessor.this.strokeStore;
            if (store != null) {
                store.removeStroke(id);
            }
        }
    }
}
