/*
 * Callback that saves the cloud sync switch: each Boolean it receives is written under
 * keyCloudSyncEnabled, and it returns Unit.
 */
package com.renreria.notes.library.fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Lambda;

public final class CloudSyncToggleListener extends Lambda implements Function1 {
    public final PreferencesStore preferencesStore;

    public CloudSyncToggleListener(PreferencesStore preferencesStore) {
        super(1);
        this.preferencesStore = preferencesStore;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        // apply returns before the write reaches disk.
        this.preferencesStore.prefs.edit().putBoolean("keyCloudSyncEnabled", enabled.booleanValue()).apply();
        return Unit.INSTANCE;
    }
}
