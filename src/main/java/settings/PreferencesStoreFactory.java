/*
 * Each invoke call builds a new PreferencesStore from whatever context the view model holds at
 * that moment.
 */
package settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import prefs.PreferencesStore;

/**
 * Creates the preferences store for the view model's context.
 */
public final class PreferencesStoreFactory extends Lambda<PreferencesStore> implements Function0<PreferencesStore> {
    public final SettingsAdapter viewModel;

    public PreferencesStoreFactory(SettingsAdapter viewModel) {
        // Arity 0 matches Function0, since the factory takes no arguments.
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final PreferencesStore invoke() {
        Context context = viewModel.context;
        return new PreferencesStore(context);
    }
}
