// Stand-in for the unserved library androidx.recyclerview:recyclerview-selection (no registry
// serves it); written from the app's callers.
package androidx.recyclerview.selection;

import android.os.Bundle;

/**
 * Writes a selection into a Bundle and reads it back, so it survives configuration changes.
 */
public abstract class StorageStrategy<K> {

    abstract Bundle asBundle(Selection<K> selection);

    abstract Selection<K> asSelection(Bundle state);

    public static StorageStrategy<Long> createLongStorage() {
        return new LongStorage();
    }

    private static final class LongStorage extends StorageStrategy<Long> {
        private static final String KEYS = "androidx.recyclerview.selection.keys";

        @Override
        Bundle asBundle(Selection<Long> selection) {
            long[] keys = new long[selection.size()];
            int i = 0;
            for (Long key : selection) {
                keys[i++] = key;
            }
            Bundle bundle = new Bundle();
            bundle.putLongArray(KEYS, keys);
            return bundle;
        }

        @Override
        Selection<Long> asSelection(Bundle state) {
            long[] keys = state.getLongArray(KEYS);
            if (keys == null) {
                return null;
            }
            Selection<Long> selection = new Selection<>();
            for (long key : keys) {
                selection.keys.add(key);
            }
            return selection;
        }
    }
}
