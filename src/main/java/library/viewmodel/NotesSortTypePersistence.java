/*
 * Stores the notes list's sort order in preferences. Reads go through the store's notes sort
 * getter, and writes set the order's key string and ascending flag under the notes keys.
 */
package library.viewmodel;

import app.document.SortOrder;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class NotesSortTypePersistence implements SortTypePersistence {

    public final PreferencesStore preferences;

    @Override
    public SortOrder getSortType() {
        return this.preferences.getNotesSortOrder();
    }

    @Override
    public void setSortType(SortOrder sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        PreferencesStore store = this.preferences;
        // The key and the direction are written in two separate edits, each applied on its own.
        store.prefs.edit().putString("keyNotesSortType", sortType.key).apply();
        store.prefs.edit().putBoolean("keyNotesOrderByAscending", sortType.ascending).apply();
    }

    public NotesSortTypePersistence(PreferencesStore preferences) {
        this.preferences = preferences;
    }
}
