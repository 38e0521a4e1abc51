// Stand-in for the unserved library androidx.recyclerview:recyclerview-selection (no registry
// serves it); written from the app's callers.
package androidx.recyclerview.selection;

/**
 * Maps adapter positions to selection keys and back.
 */
public abstract class ItemKeyProvider<K> {

    /**
     * Keys are available for every item of the adapter, laid out or not.
     */
    public static final int SCOPE_MAPPED = 0;

    /**
     * Only the mapped scope (keys for every item of the adapter) is supported.
     */
    protected ItemKeyProvider(int scope) {
    }

    /**
     * The key of the item at position, or null when it has none.
     */
    public abstract K getKey(int position);

    /**
     * The position of the item with key, or -1 when no item has it.
     */
    public abstract int getPosition(K key);
}
