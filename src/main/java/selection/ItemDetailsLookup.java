/*
 * Turns a touch point in a RecyclerView into selection details for the selection library. It finds
 * the child view under the event, requires that view's holder to be a
 * SelectableListAdapter.ItemViewHolder, and then checks that adapter's position, view type and
 * item. A match yields a selection.ItemDetails keyed by the adapter's item id. Every other case
 * yields the shared EmptyItemDetails.EMPTY, so getItemDetails never returns null.
 */
package selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.SelectableListAdapter;
import app.notes.list.ListItem;


/**
 * ItemDetailsLookup implementation
 */
public final class ItemDetailsLookup extends androidx.recyclerview.selection.ItemDetailsLookup<Long> {
    /**
     * Read on every getItemDetails call, so reassigning it redirects all later lookups.
     */
    public RecyclerView recyclerView;

    /**
     * Constructor for ItemDetailsLookup
     */
    public ItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails<Long> getItemDetails(MotionEvent motionEvent) {
        // A touch over empty space finds no child view and falls through to EMPTY.
        View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails<Long> details;
        if (view != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            // Holders of any other type, such as those from a different adapter, get EMPTY.
            if (holder instanceof SelectableListAdapter.ItemViewHolder) {
                SelectableListAdapter.ItemViewHolder itemViewHolder = (SelectableListAdapter.ItemViewHolder) holder;
                // Details are built only when the adapter position is non-negative, the view type
                // at that index is nonzero, and the item there is not a HeaderItem.
                details = itemViewHolder.getAdapterPosition() >= 0
                        && !(itemViewHolder.adapter.getItemViewType(itemViewHolder.getAdapterPosition()) == 0)
                        && !(itemViewHolder.adapter.items.get(itemViewHolder.getAdapterPosition()) instanceof ListItem.HeaderItem)
                        ? new selection.ItemDetails(itemViewHolder.adapter.getItemId(itemViewHolder.getAdapterPosition()), itemViewHolder.getAdapterPosition())
                        : null;
                // Turns the rejected case into EMPTY so that callers always receive an object.
                if (details == null) {
                    return EmptyItemDetails.EMPTY;
                }
                return details;
            }
        }
        return EmptyItemDetails.EMPTY;
    }

    /**
     * Implement Empty class to represent empty item details
     */
    public static final class EmptyItemDetails extends androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails<Long> {
        /**
         * One shared instance, returned for every touch that does not land on a selectable item.
         */
        public static final EmptyItemDetails EMPTY = new EmptyItemDetails();

        @Override
        public int getPosition() {
            // Reports Integer.MAX_VALUE in place of a real adapter position.
            return Integer.MAX_VALUE;
        }

        @Override
        public Long getSelectionKey() {
            return emptyKey();
        }

        /**
         * Returns the same fixed constant on every call, so all empty results share one key.
         */
        public Long emptyKey() {
            return (long) 95945896;
        }
    }
}
