/*
 * Presents a SortedEntryMap as a set of Map.Entry objects and forwards size, clear and iteration
 * to the map. Membership is decided by looking up the entry's key and comparing values. Both
 * remove and add consult that check first.
 */
package measurement;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    public final SortedEntryMap map;

    public MapEntrySet(SortedEntryMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean remove(Object object) {
        // Removes the key only when its current value matches, so removing (a,2) leaves {a=1}
        // untouched.
        Map.Entry entry = (Map.Entry) object;
        if (this.contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean contains(Object object) {
        // Arguments that are not Map.Entry throw ClassCastException. Values match by identity or
        // by equals, so with the map {a=1}, (a,1) is contained and (a,2) is not.
        Map.Entry entry = (Map.Entry) object;
        Object current = this.map.get(entry.getKey());
        Object value = entry.getValue();
        return current == value || current != null && current.equals(value);
    }

    @Override
    public final boolean add(Object object) {
        Map.Entry entry = (Map.Entry) object;
        if (!this.contains(entry)) {
            // Keys must be Comparable to go into the sorted map.
            Comparable key = (Comparable) entry.getKey();
            Object value = entry.getValue();
            this.map.insert(key, value);
            return true;
        } else {
            return false;
        }
    }
}
