package selection;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

/**
 * Details of a selectable list item: its selection key and its position.
 */
public final class ItemDetails extends ItemDetailsLookup.ItemDetails<Long> {
    public final long selectionKey;
    public final int position;

    public ItemDetails(long selectionKey, int position) {
        this.selectionKey = selectionKey;
        this.position = position;
    }

    /**
     * Position in the list; getSelectionKey() returns the selection key.
     */
    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public Long getSelectionKey() {
        return selectionKey;
    }

    /**
     * Returns true for every event, whatever the touch position.
     */
    @Override
    public boolean inSelectionHotspot(MotionEvent e) {
        return true;
    }

    /**
     * Intentionally does nothing. (ItemDetails has no void member of this shape, so this is not an
     * override.)
     */
    public void d(MotionEvent e) {
    }
}
