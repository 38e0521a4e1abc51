/*
 * Stores the topics list's sort order in preferences as a key string and an ascending flag, and
 * rebuilds a SortOrder from those two values.
 */
package library.viewmodel;

import app.document.SortOrder;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsSortTypePersistence implements SortTypePersistence {

    public final PreferencesStore preferences;

    /**
     * With nothing stored, the result is SortByModified(true). A stored key that fromKey cannot
     * map gives SortByModified with the stored direction, so this never returns null.
     */
    @Override
    public SortOrder getSortType() {
        PreferencesStore store = this.preferences;
        String key = store.prefs.getString("keyTopicsSortType", null);

        boolean ascending = store.prefs.getBoolean("keyTopicsOrderByAscending", true);

        SortOrder sortOrder;
        if (key != null) {
            sortOrder = SortOrder.Companion.fromKey(key, ascending);
            if (sortOrder != null) {
                return sortOrder;
            }
        }

        sortOrder = new SortOrder.SortByModified(ascending);
        return sortOrder;
    }

    @Override
    public void setSortType(SortOrder sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        PreferencesStore store = this.preferences;
        // This uses the same two keys that getSortType reads, so a written order is what the next
        // read rebuilds.
        store.prefs.edit().putString("keyTopicsSortType", sortType.key).apply();
        store.prefs.edit().putBoolean("keyTopicsOrderByAscending", sortType.ascending).apply();
    }

    public TopicsSortTypePersistence(PreferencesStore preferences) {
        this.preferences = preferences;
    }
}
