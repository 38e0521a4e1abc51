/*
 * Stores the action chosen for the secondary stylus button: each String delivered by
 * InputSettingsFragment's descriptionValue observer is written under
 * keyStylusSecondaryButtonAction.
 */
package com.renreria.notes.settings.views;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.PreferencesStore;

// use case: handles user interaction with secondary stylus button selection (ex: pen button 2)
public final class SecondaryButtonListener extends Lambda implements Function1 {
    public final PreferencesStore preferencesStore;

    @Override
    public final Object invoke(Object value) {
        String action = (String) value;

        SharedPreferences preferences = preferencesStore.prefs;
        // apply() writes asynchronously and overwrites the previous choice. A null value counts as
        // removing the key in SharedPreferences.
        preferences.edit().putString("keyStylusSecondaryButtonAction", action).apply();
        return Unit.INSTANCE;
    }

    public SecondaryButtonListener(PreferencesStore preferences) {
        super(1);
        preferencesStore = preferences;
    }
}
