package selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.SelectableListAdapter;
import app.notes.list.ListItem;

import y0.n_2;

/**
 * ItemDetailsLookup implementation
 */
public final class ItemDetailsLookup extends n_2<Long> {
    public RecyclerView recyclerView;

    /**
     * Constructor for ItemDetailsLookup
     */
    public ItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public n_2.a_2<Long> a(MotionEvent motionEvent) {
        View view = recyclerView.B(motionEvent.getX(), motionEvent.getY());
        n_2.a_2<Long> details;
        if (view != null) {
            RecyclerView.a0_2 holder = recyclerView.L(view);
            if (holder instanceof SelectableListAdapter.ItemViewHolder) {
                SelectableListAdapter.ItemViewHolder itemViewHolder = (SelectableListAdapter.ItemViewHolder) holder;
                // Details are built only when c() is non-negative, adapter.g() at that index is
                // nonzero, and the item there is not a HeaderItem.
                details = itemViewHolder.c() >= 0
                        && !(itemViewHolder.adapter.g(itemViewHolder.c()) == 0)
                        && !(itemViewHolder.adapter.items.get(itemViewHolder.c()) instanceof ListItem.HeaderItem)
                        ? new ItemDetails(itemViewHolder.adapter.f(itemViewHolder.c()), itemViewHolder.c())
                        : null;
                if (details == null) {
                    return EmptyItemDetails.EMPTY;
                }
                return details;
            }
        }
        // A null view or a holder of another type also yields EMPTY, so this method never returns
        // null.
        return EmptyItemDetails.EMPTY;
    }

    /**
     * Implement Empty class to represent empty item details
     */
    public static final class EmptyItemDetails extends n_2.a_2<Long> {
        /**
         * One shared instance, returned for every touch that matches no qualifying item.
         */
        public static final EmptyItemDetails EMPTY = new EmptyItemDetails();

        @Override
        public int a() {
            // Reports Integer.MAX_VALUE as the position and the fixed value from emptyKey() as the
            // key.
            return Integer.MAX_VALUE;
        }

        @Override
        public Long b() {
            return emptyKey();
        }

        public Long emptyKey() {
            return (long) 95945896;
        }
    }
}
