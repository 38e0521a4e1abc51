package app.browse.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import pages.PageListCallback;
import internal.Intrinsics;

/**
 * Tracks one drag: where the dragged item is now, the lowest and highest positions swapped, and
 * whether position 0 was involved.
 */
public final class DragReorderCallback extends o_2.d_2 {
    public PageListCallback listener;
    public int draggedPosition;
    public boolean moved;
    public int minPosition = Integer.MAX_VALUE;
    public int maxPosition = -1;

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void e(RecyclerView recyclerview, RecyclerView.a0_2 viewHolder, RecyclerView.a0_2 target) {
        Intrinsics.checkNotNullParameter(recyclerview, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PageListCallback switcherFragment = this.listener;
        if (switcherFragment != null) {
            switcherFragment.onItemMoved(viewHolder.c(), target.c());
        }
        // Follows the dragged item through a swap: whichever side equals its current position, it
        // moves to the other side.
        if (viewHolder.c() == this.draggedPosition) {
            this.draggedPosition = target.c();
        } else if (target.c() == this.draggedPosition) {
            this.draggedPosition = viewHolder.c();
        }
        // Starting from the sentinels MAX_VALUE and -1, swapping 3 with 4 gives 3..4; then
        // swapping 4 with 5 widens it to 3..5.
        if (viewHolder.c() < this.minPosition) {
            this.minPosition = viewHolder.c();
        }
        if (viewHolder.c() > this.maxPosition) {
            this.maxPosition = viewHolder.c();
        }
        if (target.c() < this.minPosition) {
            this.minPosition = target.c();
        }
        if (target.c() > this.maxPosition) {
            this.maxPosition = target.c();
        }
        // Stays true once either side of any swap is 0, until a resets it.
        if (viewHolder.c() == 0 || target.c() == 0) {
            this.moved = true;
        }
    }

    /**
     * Only action state 2 changes the look; a restores alpha and scale to 1.0.
     */
    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void f(RecyclerView.a0_2 viewHolder, int actionState) {
        // Shrink and fade the item while it is being dragged
        if (actionState == 2) {
            View itemView = null;
            View itemView2 = viewHolder != null ? viewHolder.a : null;
            if (itemView2 != null) {
                itemView2.setAlpha(0.9F);
            }
            View itemView3 = viewHolder != null ? viewHolder.a : null;
            if (itemView3 != null) {
                itemView3.setScaleX(0.9F);
            }
            if (viewHolder != null) {
                itemView = viewHolder.a;
            }
            if (itemView != null) {
                itemView.setScaleY(0.9F);
            }
        }
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void a(RecyclerView recyclerView, RecyclerView.a0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.a(recyclerView, viewHolder);
        View itemView = viewHolder.a;
        itemView.setAlpha(1.0F);
        itemView.setScaleX(1.0F);
        itemView.setScaleY(1.0F);
        // This is reported before the reset. With no swap, min and max still hold MAX_VALUE and
        // -1, and draggedPosition is kept.
        PageListCallback switcherFragment = this.listener;
        if (switcherFragment != null) {
            switcherFragment.onRangeSelected(this.draggedPosition, this.minPosition, this.maxPosition, this.moved);
        }
        this.moved = false;
        this.minPosition = Integer.MAX_VALUE;
        this.maxPosition = -1;
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void b(RecyclerView recyclerView, RecyclerView.a0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override // androidx.recyclerview.widget.o_2.d_2
    public final void g(RecyclerView.a0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
