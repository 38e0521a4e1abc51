package app.library.navigation;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import kotlin.jvm.internal.Intrinsics;

public final class RailMotionListener implements MotionLayout.g_2 {
    public final LibraryNavigationRail rail;

    public RailMotionListener(LibraryNavigationRail  rail) {
        this.rail = rail;
    }

    @Override
    public final void a(MotionLayout motionLayout) {
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        // a reapplies the collapsed state and c the expanded one, each only when expanded already
        // holds that value. b and d do nothing.
        if (!this.rail.expanded) {
            this.rail.setExpanded(false);
        }
    }

    @Override
    public final void c(MotionLayout motionLayout) {
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        if (this.rail.expanded) {
            this.rail.setExpanded(true);
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
    }
}
