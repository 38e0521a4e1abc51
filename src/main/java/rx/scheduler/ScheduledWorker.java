/*
 * Runs tasks on a worker that owns a single-thread scheduled executor created from the given
 * factory. Each task is submitted immediately, and dispose shuts that executor down. When pool
 * purging is enabled, the executor is also registered in SchedulerPoolFactory.POOLS.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import oe.Disposable;
import oe.DisposableContainer;

import re.EmptyDisposable;

import rx.Scheduler;

import ze.a_2;

public class ScheduledWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ScheduledWorker(ThreadFactory threadFactory) {
        boolean jdk7 = SchedulerPoolFactory.PURGE_ENABLED;
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        if (SchedulerPoolFactory.PURGE_ENABLED && executor instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) executor;
            SchedulerPoolFactory.POOLS.put(poolExecutor, executor);
        }
        this.executor = executor;
    }

    @Override
    public final Disposable a(Scheduler.a_2 task, TimeUnit timeUnit) {
        // Once disposed, nothing is submitted and the shared empty disposable is returned instead.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(task, timeUnit, null);
    }

    public final g_2 scheduleTask(Scheduler.a_2 task, TimeUnit timeUnit, DisposableContainer disposableContainer) {
        g_2 scheduledTask = new g_2(task, disposableContainer);
        // With a container present, a false result from its b call returns the task without ever
        // submitting it.
        if (disposableContainer != null && !disposableContainer.b(scheduledTask)) {
            return scheduledTask;
        }
        try {
            scheduledTask.a(executor.submit((Callable) scheduledTask));
        } catch (RejectedExecutionException rejectedExecutionException) {
            if (disposableContainer != null) {
                disposableContainer.d(scheduledTask);
            }
            a_2.b(rejectedExecutionException);
        }
        return scheduledTask;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // shutdownNow interrupts the running task and drops any queued ones.
            this.executor.shutdownNow();
        }
    }
}
