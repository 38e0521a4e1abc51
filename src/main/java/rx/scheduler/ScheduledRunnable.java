/*
 * Wraps a runnable so that its atomic slot holds either the executor's future or one of two
 * sentinel futures. This lets completion, disposal and setFuture race without losing a cancel. The
 * executor runs call, which records the running thread, and setFuture hands over the future that
 * came back from submission.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import oe.Disposable;

public final class ScheduledRunnable extends AtomicReference<Future<?>> implements Callable, Disposable {

    public final Runnable runnable;
    public Thread runner;


    /**
     * The sentinels are only ever compared by identity, never run.
     */
    public static final FutureTask<Void> FINISHED;
    public static final FutureTask<Void> DISPOSED;
    static {
        FINISHED = new FutureTask<Void>(se.a_2.a, null);
        DISPOSED = new FutureTask<Void>(se.a_2.a, null);
    }

    public ScheduledRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> f) {
        Future<?> o;
        for (;;) {
            o = get();
            if (o == FINISHED) {
                break;
            }
            if (o == DISPOSED) {
                // Interrupts only when disposal came from a thread other than the one running the
                // task.
                f.cancel(runner != Thread.currentThread());
                break;
            }
            if (compareAndSet(o, f)) {
                break;
            }
        }
    }

    @Override
    public final Object call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            // This overwrites any state, DISPOSED included, so a later setFuture sees FINISHED and
            // leaves the future alone.
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

}
