// Stand-in for the unserved library androidx.recyclerview:recyclerview-selection (no registry
// serves it); written from the app's callers.
package androidx.recyclerview.selection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The keys selected in a {@link SelectionTracker}, in the order they were selected. Read-only for
 * callers; the tracker changes it.
 */
public class Selection<K> extends AbstractSet<K> {

    final LinkedHashSet<K> keys = new LinkedHashSet<>();

    Selection() {
    }

    @Override
    public Iterator<K> iterator() {
        final Iterator<K> inner = keys.iterator();
        return new Iterator<K>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public K next() {
                return inner.next();
            }
        };
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public boolean contains(Object key) {
        return keys.contains(key);
    }
}
