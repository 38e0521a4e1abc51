package rx;

import java.util.concurrent.TimeUnit;

/**
 * Schedules units of work on workers created by subclasses.
 */
public abstract class Scheduler {

    static {
        // Reads the drift tolerance property when the class loads; the value is not kept.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    /**
     * Schedules the given Runnable in TimeUnit.NANOSECONDS.
     *
     * @param run the task to schedule
     * @return a handle to dispose the task
     */
    public oe.b_2 schedule(Runnable run) {
        // Nanoseconds are the default unit.
        return schedule(run, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the given Runnable on a new worker in the given time unit.
     *
     * @param run the task to schedule
     * @param unit the time unit passed to the worker
     * @return a handle to dispose the task
     */
    public oe.b_2 schedule(Runnable run, TimeUnit unit) {
        // Each call creates a new worker, and the returned task disposes that worker when it ends.
        Worker worker = createWorker();

        ze.a_2.c(run);

        // The wrapper is returned, so disposing the handle also disposes the worker.
        ScheduledRunnable sr = new ScheduledRunnable(run, worker);
        worker.schedule(sr, unit);

        return sr;
    }

    /**
     * @return the Worker instance
     */
    public abstract Worker createWorker();

    public abstract static class Worker implements oe.b_2 {

        /**
         * @param run   the ScheduledRunnable instance to schedule
         * @param unit  the time unit for the task
         * @return a handle to dispose the task
         */
        public abstract oe.b_2 schedule(ScheduledRunnable run, TimeUnit unit);
    }

    /**
     * Runs a task on a worker and disposes the worker when the task ends.
     */
    public static final class ScheduledRunnable implements oe.b_2, Runnable {

        public Thread runner;
        public final Runnable delegate;
        public final Worker worker;

        public ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public final void dispose() {
            if (runner == Thread.currentThread()) {
                Worker w = worker;
                if (w instanceof xe.d_2) {
                    // Disposed from its own task: shut the executor down directly.
                    xe.d_2 executorWorker = (xe.d_2) w;
                    // Flag b makes the shutdown happen at most once.
                    if (!executorWorker.b) {
                        executorWorker.b = true;
                        executorWorker.a.shutdown();
                    }
                    return;
                }
            }
            worker.dispose();
        }

        @Override
        public final void run() {
            // Set before the task runs, so dispose can tell whether it was called from the task's
            // own thread.
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // Runs even when the task throws. runner is cleared only afterwards, so this
                // dispose still sees the running thread.
                dispose();
                runner = null;
            }
        }
    }
}
