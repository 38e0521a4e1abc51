/*
 * Runs a stored action on click but drops any click that comes within 500 ms of the last one it
 * ran, timed with the elapsedRealtime clock.
 */
package app.browse.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener
implements View.OnClickListener {
    public long lastTimeClicked;
    public final Function0<Unit> action;

    public DebouncedClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ignore clicks that come within 500 ms of the last handled one
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 500L) {
            return;
        }
        // The time is stamped before the action runs, so a click fired from inside the action is
        // dropped too.
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        this.action.invoke();
    }
}
