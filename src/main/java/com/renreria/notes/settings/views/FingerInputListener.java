/*
 * Kotlin function object that takes a Boolean from a settings LiveData observer and stores it
 * under keyEnableFingerInput; InputSettingsFragment registers it on fingerInputEnabled.
 */
package com.renreria.notes.settings.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.PreferencesStore;

public final class FingerInputListener extends Lambda implements Function1 {
    public final PreferencesStore preferences;

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws NullPointerException if a null value arrives.
        boolean enabled = (Boolean) value;
        this.preferences.prefs.edit().putBoolean("keyEnableFingerInput", enabled).apply();
        return Unit.INSTANCE;
    }


    public FingerInputListener(PreferencesStore preferences) {
        super(1);
        this.preferences = preferences;
    }
}
