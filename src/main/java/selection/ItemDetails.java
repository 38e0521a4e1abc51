package selection;

import android.view.MotionEvent;

import y0.n_2;

/**
 * Details of a selectable list item: its selection key and its position.
 */
public final class ItemDetails extends n_2.a_2<Long> {
    public final long selectionKey;
    public final int position;

    public ItemDetails(long selectionKey, int position) {
        this.selectionKey = selectionKey;
        this.position = position;
    }

    /**
     * Position in the list; b() returns the selection key.
     */
    @Override
    public int a() {
        return position;
    }

    @Override
    public Long b() {
        return selectionKey;
    }

    /**
     * Returns true for every event, whatever the touch position.
     */
    @Override
    public boolean c(MotionEvent e) {
        return true;
    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void d(MotionEvent e) {
    }
}
