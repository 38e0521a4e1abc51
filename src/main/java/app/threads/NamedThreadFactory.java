/*
 * Thread factory that gives every thread the same name and daemon flag, both fixed at
 * construction.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final boolean daemon;

    @Override
    public final Thread newThread(Runnable r) {
        // Threads from one factory share the same name, with no counter to tell them apart.
        Thread th = new Thread(r, this.name);
        th.setDaemon(this.daemon);
        return th;
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }
}
