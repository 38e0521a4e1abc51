/*
 * Supplies workers that each run tasks on their own executor, all built from one shared named
 * thread factory.
 */
package rx.scheduler;

import java.util.concurrent.ThreadFactory;

import rx.Scheduler;

public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory NEW_THREAD_FACTORY;
    public final ThreadFactory threadFactory = NEW_THREAD_FACTORY;

    static {
        // Reads the system property rx2.newthread-priority (default NORM_PRIORITY) and clamps it
        // to the valid thread priority range, so a value of 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        NEW_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", false, priority);
    }
    @Override
    public final Scheduler.Worker createWorker(){
        return new ScheduledWorker(this.threadFactory);
    }
}
