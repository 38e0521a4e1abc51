/*
 * Builds view models with saved-state support for a registry owner and hands each one the
 * PreferencesStore given at construction. The framework calls create with a key, a class and a
 * SavedStateHandle. Only requests that ReadModeViewModel can satisfy are served, and every other
 * class throws IllegalArgumentException.
 */
package app.galdatra;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class NotesViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final PreferencesStore repository;

    public NotesViewModelFactory(SavedStateRegistryOwner owner, PreferencesStore repository, Bundle defaultArgs) {
        super(owner, defaultArgs);

        Intrinsics.checkNotNullParameter(owner, "owner");
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(
            String key,
            Class<T> modelClass,
            SavedStateHandle handle
    ) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");

        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also gets a
        // ReadModeViewModel back.
        if (modelClass.isAssignableFrom(ReadModeViewModel.class)) {
            //noinspection unchecked
            return (T) new ReadModeViewModel(repository);
        }

        throw new IllegalArgumentException("Unsupported ViewModel class");
    }
}
