/*
 * Drives drag-to-reorder for an ItemTouchHelper and reports each finished drag to a
 * PageListCallback. onMove passes each swap to the listener. It also tracks where the dragged item
 * is now, the lowest and highest positions touched, and whether position 0 took part. clearView
 * hands these to onRangeSelected and then resets the range and the flag.
 */
package app.browse.view;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pages.PageListCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DragReorderCallback extends ItemTouchHelper.Callback {
    public PageListCallback listener;
    /**
     * Position of the dragged item, followed through each swap. This class never sets it from the
     * drag start, so the tracking is right only if it holds the start position before the first
     * onMove.
     */
    public int draggedPosition;
    public boolean moved;
    /**
     * The sentinels MAX_VALUE and -1 mean no swap yet. After swaps 2↔3 and then 3↔4, they become 2
     * and 4.
     */
    public int minPosition = Integer.MAX_VALUE;
    public int maxPosition = -1;

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerview, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerview, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PageListCallback switcherFragment = this.listener;
        if (switcherFragment != null) {
            // The listener is told of every swap first, with the holder's and the target's adapter
            // positions.
            switcherFragment.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Follows the dragged item: if it was the moving holder it now sits at the target's
        // position, and if it was the target it now sits at the holder's. For example,
        // draggedPosition 3 and a swap of 3 with 4 gives 4.
        if (viewHolder.getAdapterPosition() == this.draggedPosition) {
            this.draggedPosition = target.getAdapterPosition();
        } else if (target.getAdapterPosition() == this.draggedPosition) {
            this.draggedPosition = viewHolder.getAdapterPosition();
        }
        if (viewHolder.getAdapterPosition() < this.minPosition) {
            this.minPosition = viewHolder.getAdapterPosition();
        }
        if (viewHolder.getAdapterPosition() > this.maxPosition) {
            this.maxPosition = viewHolder.getAdapterPosition();
        }
        if (target.getAdapterPosition() < this.minPosition) {
            this.minPosition = target.getAdapterPosition();
        }
        if (target.getAdapterPosition() > this.maxPosition) {
            this.maxPosition = target.getAdapterPosition();
        }
        // Stays true once either side of any swap is 0, until clearView resets it.
        if (viewHolder.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
            this.moved = true;
        }
        // Every move is accepted, so the helper swaps the items.
        return true;
    }

    /**
     * Only action state 2 changes the look; clearView restores alpha and scale to 1.0.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Shrink and fade the item while it is being dragged
        if (actionState == 2) {
            View itemView = null;
            View itemView2 = viewHolder != null ? viewHolder.itemView : null;
            if (itemView2 != null) {
                itemView2.setAlpha(0.9F);
            }
            View itemView3 = viewHolder != null ? viewHolder.itemView : null;
            if (itemView3 != null) {
                itemView3.setScaleX(0.9F);
            }
            if (viewHolder != null) {
                itemView = viewHolder.itemView;
            }
            if (itemView != null) {
                itemView.setScaleY(0.9F);
            }
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // After super.clearView resets the view's default drag state, this undoes the 0.9 alpha
        // and scale set in onSelectedChanged.
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        itemView.setAlpha(1.0F);
        itemView.setScaleX(1.0F);
        itemView.setScaleY(1.0F);
        PageListCallback switcherFragment = this.listener;
        if (switcherFragment != null) {
            switcherFragment.onRangeSelected(this.draggedPosition, this.minPosition, this.maxPosition, this.moved);
        }
        // These are reset after reporting, so the next drag starts with an empty range.
        // draggedPosition is left as it is.
        this.moved = false;
        this.minPosition = Integer.MAX_VALUE;
        this.maxPosition = -1;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The page list is horizontal: items are dragged left and right and never swiped.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Never has work to do, because getMovementFlags allows no swipe directions.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
