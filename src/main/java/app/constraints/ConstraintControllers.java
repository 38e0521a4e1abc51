/*
 * Holds four untyped slots whose contents depend on the constructor used: views, collection
 * helpers, work-constraint trackers, or a renderer with a timer. The tracker form is shared
 * through a lazily created singleton. collectInDependencyOrder casts trackers to a SimpleArrayMap,
 * so it needs the int constructor's default branch. scheduleDelayed casts context to a Redrawable
 * and timer to a Timer, so it needs the renderer constructor; any other pairing throws
 * ClassCastException.
 */
package app.constraints;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;

import render.Redrawable;

import timing.DelayedTask;

public final class ConstraintControllers {
    public static ConstraintControllers instance;
    /**
     * Each constructor stores different types in these four slots, so every reader casts them to
     * what its constructor put there.
     */
    public Object context;
    public Object timer;
    public Object pending;
    public Object trackers;

    public ConstraintControllers(ConstraintLayout layout, ImageView firstImage, ImageView secondImage, FragmentContainerView loadingView) {
        context = layout;
        trackers = firstImage;
        timer = secondImage;
        pending = loadingView;
    }

    /**
     * Case 2 builds array-backed maps. Any other value builds a pool of 10 and a SimpleArrayMap of
     * dependencies, which collectInDependencyOrder needs.
     */
    public ConstraintControllers(int i) {
        switch (i) {
            case 2: {
                context = new ArrayMap();
                trackers = new SparseArray();
                timer = new LongSparseArray();
                pending = new ArrayMap();
                break;
            }
            default: {
                context = new Pools.SimplePool(10);
                trackers = new SimpleArrayMap();
                timer = new ArrayList();
                pending = new HashSet();
                break;
            }
        }
    }

    /**
     * All four trackers share the application context and the given runner; context, trackers,
     * timer and pending get the battery charging, battery not low, network and storage not low
     * trackers.
     */
    public ConstraintControllers(Context context, TaskExecutor taskRunner) {
        Context applicationContext = context.getApplicationContext();
        this.context = new BatteryChargingTracker(applicationContext, taskRunner);
        this.trackers = new BatteryNotLowTracker(applicationContext, taskRunner);
        this.timer = NetworkStateTrackerKt.NetworkStateTracker(applicationContext, taskRunner);
        this.pending = new StorageNotLowTracker(applicationContext, taskRunner);
    }

    public ConstraintControllers(Redrawable renderer) {
        context = renderer;
        timer = new java.util.Timer();
    }

    /**
     * The method lock and the inner block use the same class monitor, so creation happens once;
     * arguments passed after the first call are ignored.
     */
    public static synchronized ConstraintControllers getInstance(Context context, TaskExecutor taskRunner) {
        ConstraintControllers result;
        synchronized (ConstraintControllers.class) {
            if (instance == null) {
                instance = new ConstraintControllers(context, taskRunner);
            }
            result = instance;
        }
        return result;
    }

    // depth-first walk that appends each node after the nodes it depends on
    public final void collectInDependencyOrder(Object node, ArrayList ordered, HashSet visiting) {
        // Nodes already in ordered are skipped, so a shared dependency appears once. Example: A
        // depends on B and C, and B depends on C; the walk appends C, then B, then A.
        if (!ordered.contains(node)) {
            // visiting holds only the current path, so meeting a node on it again, as in A to B to
            // A, is a cycle.
            if (visiting.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            visiting.add(node);
            ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.trackers).getOrDefault(node, null);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int i = 0; i < size; i++) {
                    collectInDependencyOrder(dependencies.get(i), ordered, visiting);
                }
            }
            visiting.remove(node);
            ordered.add(node);
        }
    }

    public final void scheduleDelayed(Redrawable.Action action) {
        DelayedTask task = (DelayedTask) this.trackers;
        // A new task is made unless the current one is active and was made for this same action,
        // compared by reference; a null task counts as inactive.
        if (!(task != null ? task.active : false) || ((Redrawable.Action) this.pending) != action) {
            DelayedTask previous = (DelayedTask) this.trackers;
            if (previous != null) {
                previous.cancel();
            }
            this.pending = action;
            DelayedTask next = new DelayedTask((Redrawable) this.context, action);
            this.trackers = next;
            // The count restarts at 1 for this request, and the Timer runs the task after 1000 ms.
            next.count = 0;
            next.active = true;
            next.count = next.count + 1;
            ((Timer) this.timer).schedule(next, 1000);
        } else {
            DelayedTask current = (DelayedTask) this.trackers;
            if (current != null) {
                // A repeated request for the pending action only raises the running task's count
                // instead of rescheduling.
                current.count = current.count + 1;
            }
        }
    }
}
