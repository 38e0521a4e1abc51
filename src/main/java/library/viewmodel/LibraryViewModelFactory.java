package library.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.g0_2;

import prefs.PreferencesStore;

import qf.i_2;

/**
 * Builds a LibraryViewModel and passes it the handle supplied for this owner and key.
 */
public final class LibraryViewModelFactory extends androidx.lifecycle.a_2 {

    public final PreferencesStore appPreferences;
    public final SortTypePersistence sortTypePersistence;

    @Override
    public final <T extends g0_2> T d(String key, Class<T> modelClass, b0_2 handle) {

        i_2.h(key, "key");
        i_2.h(modelClass, "modelClass");
        i_2.h(handle, "handle");

        // The check accepts LibraryViewModel and any supertype of it. Any other requested class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(LibraryViewModel.class)) {
            return (T) new LibraryViewModel(appPreferences, sortTypePersistence, handle);
        } else {
            throw new IllegalArgumentException("Unsupported ViewModel class");
        }
    }

    public LibraryViewModelFactory(androidx.savedstate.c owner, PreferencesStore appPreferences, SortTypePersistence sortTypePersistence, Bundle bundle) {
        super(owner, bundle);

        i_2.h(owner, "owner");
        // Only owner and sortTypePersistence are null-checked here. appPreferences is stored as
        // given.
        i_2.h(sortTypePersistence, "sortTypePersistence");

        this.appPreferences = appPreferences;
        this.sortTypePersistence = sortTypePersistence;
    }
}
