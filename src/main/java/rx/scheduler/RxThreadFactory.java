package rx.scheduler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong value is the thread counter, so names are unique per factory instance.
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final int priority;
    public final String prefix;
    public final boolean daemon;

    /**
     * Creates a thread factory with the additional feature of providing thread names
     * based on a prefix and an incrementing counter value.
     * @param prefix the prefix to use for each thread created
     */
    public RxThreadFactory(String prefix) {
        // Defaults: daemon flag false, normal priority.
        this(prefix, false, Thread.NORM_PRIORITY);
    }

    /**
     * Creates a thread factory with the additional feature of providing thread names
     * based on a prefix and an incrementing counter value.
     * @param prefix the prefix to use for each thread created
     */
    public RxThreadFactory(String prefix, boolean daemon, int priority) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The first thread is named prefix-1, for example RxNewThreadScheduler-1, then -2 and so
        // on.
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        if (daemon) {
            t = new RxThreadFactory.RxThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        // Priority must be within 1..10 or setPriority throws IllegalArgumentException.
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RxThreadFactory[");

        sb.append(prefix);
        sb.append(']');

        return sb.toString();
    }

    public static final class RxThread extends Thread{


        public RxThread(Runnable target, String name) {
            super(target, name);
        }
    }
}
