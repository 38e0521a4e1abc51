// Stand-in for the unserved library androidx.recyclerview:recyclerview-selection (no registry
// serves it); written from the app's callers.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Tells the {@link SelectionTracker} which item (position and key) lies under a touch event.
 */
public abstract class ItemDetailsLookup<K> {

    /**
     * The item under the event, or null when there is none.
     */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /**
     * Position and selection key of one item.
     */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();

        /**
         * True when a tap at this event should toggle the item's selection right away, even
         * when nothing is selected yet.
         */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
