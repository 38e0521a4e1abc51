/*
 * Base for trackers that keep a last known state and notify registered listeners when it changes;
 * subclasses supply readState and start or stop tracking.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import logging.LogTags;

import tasks.DefaultTaskRunner;
import tasks.TaskRunner;

import tracking.StateListener;

public abstract class ConstraintTracker<T> {
    public static final int DEFAULT_VALUE;
    public final Context appContext;
    public T state;
    public final TaskRunner taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    static {
        DEFAULT_VALUE = 0;
        LogTags.makeTag("ConstraintTracker");
    }

    public ConstraintTracker(Context context, TaskRunner taskRunner) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskRunner;
    }

    public abstract T readState();

    /**
     * Values equal by reference or equals are ignored, so null to null does nothing. Listeners are
     * copied under the lock and notified on the runner's executor, which must be a
     * DefaultTaskRunner.
     */
    public final void setState(T newState) {
        synchronized (this.lock) {
            Object current = this.state;
            if (current != newState && (current == null || !current.equals(newState))) {
                this.state = newState;
                final ArrayList arrayList = new ArrayList(this.listeners);
                ((DefaultTaskRunner) this.taskExecutor).executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Each listener receives the state read when the task runs, which may be
                        // newer than newState.
                        for (StateListener listener : (List<StateListener>) (List) arrayList) {
                            listener.onStateChanged(ConstraintTracker.this.state);
                        }
                    }
                });
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();

}
