package selection;

import app.library.SelectableListAdapter;
import app.notes.list.ListItem;

import y0.o_2;

/**
 * ItemKeyProvider implementation
 */
public final class ItemKeyProvider extends o_2 {
    public final SelectableListAdapter adapter;

    /**
     * Constructor for ItemKeyProvider
     */
    public ItemKeyProvider(SelectableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Long a(int position) {
        // Positions where adapter.g() is 0 get a null key, matching the check in
        // ItemDetailsLookup.
        if (!(adapter.g(position) == 0)) {
            return adapter.f(position);
        }
        return null;
    }

    @Override
    public int b(Object key) {
        // Throws ClassCastException if key is not a Number. The linear scan returns the first
        // matching index, or -1 when no id matches.
        long keyId = ((Number) key).longValue();
        int index = 0;
        for (ListItem item : adapter.items) {
            if (item.getId() == keyId) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
