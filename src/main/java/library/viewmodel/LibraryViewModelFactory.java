/*
 * Builds LibraryViewModel instances for a saved-state owner. Each instance gets the preferences
 * store, the chosen sort persistence and the SavedStateHandle that the base factory supplies for
 * it. The bundle given to the constructor provides the handle's default values when nothing has
 * been saved yet.
 */
package library.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final PreferencesStore appPreferences;
    public final SortTypePersistence sortTypePersistence;

    @Override
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");

        // isAssignableFrom holds when modelClass is LibraryViewModel or one of its supertypes,
        // such as ViewModel. Any other requested class is refused with an
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(LibraryViewModel.class)) {
            return (T) new LibraryViewModel(appPreferences, sortTypePersistence, handle);
        } else {
            throw new IllegalArgumentException("Unsupported ViewModel class");
        }
    }

    public LibraryViewModelFactory(SavedStateRegistryOwner owner, PreferencesStore appPreferences, SortTypePersistence sortTypePersistence, Bundle bundle) {
        super(owner, bundle);

        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(sortTypePersistence, "sortTypePersistence");

        this.appPreferences = appPreferences;
        this.sortTypePersistence = sortTypePersistence;
    }
}
