/*
 * Forwards a MotionLayout's transition callbacks to the rail, so the rail's own setExpanded logic
 * runs again while a transition starts and while it progresses, without changing which state the
 * rail is in.
 */
package app.library.navigation;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import kotlin.jvm.internal.Intrinsics;

public final class RailMotionListener implements MotionLayout.TransitionListener {
    public final LibraryNavigationRail rail;

    public RailMotionListener(LibraryNavigationRail  rail) {
        this.rail = rail;
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Runs on every progress update of a transition, so setExpanded(false) may be called many
        // times during one collapsed-state transition.
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        // onTransitionChange reapplies the collapsed state and onTransitionStarted the expanded
        // one, each only when expanded already holds that value. onTransitionCompleted and
        // onTransitionTrigger do nothing.
        if (!this.rail.expanded) {
            // Passing the value the flag already holds means a transition never flips the rail
            // between expanded and collapsed; it only reapplies the current state.
            this.rail.setExpanded(false);
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        // Only at transition start, and only for an expanded rail; a collapsed rail gets no call
        // here.
        if (this.rail.expanded) {
            this.rail.setExpanded(true);
        }
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
