/*
 * Builds NavViewModel instances with a SavedStateHandle from the owner's saved-state registry and
 * the preferences store given here. Any class that is not NavViewModel or one of its supertypes is
 * rejected.
 */
package navigation;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;

public final class NavViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final PreferencesStore appPreferences;

    public NavViewModelFactory(SavedStateRegistryOwner owner, PreferencesStore appPreferences, Bundle defaultArgs) {
        super(owner, defaultArgs);
        Intrinsics.checkNotNullParameter(owner, "owner");
        // appPreferences is not checked here; a null value fails later in NavViewModel's
        // constructor, when create runs.
        this.appPreferences = appPreferences;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        // Accepts NavViewModel or any supertype of it, such as ViewModel; any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(NavViewModel.class)) {
            throw new IllegalArgumentException("Unsupported ViewModel class");
        }
        else {
            return (T) new NavViewModel(appPreferences, handle);
        }
    }
}
