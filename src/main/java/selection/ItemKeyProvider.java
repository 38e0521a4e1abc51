package selection;

import app.library.SelectableListAdapter;
import app.notes.list.ListItem;


/**
 * ItemKeyProvider implementation
 */
public final class ItemKeyProvider extends androidx.recyclerview.selection.ItemKeyProvider<Long> {
    public final SelectableListAdapter adapter;

    /**
     * Constructor for ItemKeyProvider
     */
    public ItemKeyProvider(SelectableListAdapter adapter) {
        // Keys are mapped over the whole list (see getPosition), not only for laid-out items.
        super(androidx.recyclerview.selection.ItemKeyProvider.SCOPE_MAPPED);
        this.adapter = adapter;
    }

    @Override
    public Long getKey(int position) {
        // Positions where the view type is 0 get a null key, matching the check in
        // ItemDetailsLookup.
        if (!(adapter.getItemViewType(position) == 0)) {
            return adapter.getItemId(position);
        }
        return null;
    }

    @Override
    public int getPosition(Long key) {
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
