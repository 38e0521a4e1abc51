package timing;

import java.util.TimerTask;

import render.Redrawable;

/**
 * Redraws in one direction once its delay has passed, with the number of requests made while it
 * waited.
 */
public final class DelayedTask extends TimerTask {
    public final Redrawable redrawable;
    public final Redrawable.Action action;
    public int count;
    public boolean active;

    public DelayedTask(Redrawable redrawable, Redrawable.Action action) {
        this.redrawable = redrawable;
        this.action = action;
    }

    @Override
    public final void run() {
        active = false;
        redrawable.redraw(action, count);
    }

    @Override
    public final boolean cancel() {
        active = false;
        return super.cancel();
    }
}
