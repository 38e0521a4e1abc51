/*
 * Passes its delay value to InkProcessor.dispatchEvent and does nothing else. It has no stroke or
 * callback and, unlike the other tasks here, never changes pendingCount.
 */
package app.ink.selection;

public final class DelayTask extends ManipulatorTask {
    public final int delay;
    public final InkProcessor counter;

    public DelayTask(InkProcessor inkProcessor, int delay, StrokeSelectionModel strokeSelectionModel) {
        super(null, strokeSelectionModel);
        this.counter = inkProcessor;
        this.delay = delay;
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
            this.counter.dispatchEvent(this.delay);
        } catch (InterruptedException e) {
            this.counter.dispatchEvent(this.delay);
        }
    }
}
