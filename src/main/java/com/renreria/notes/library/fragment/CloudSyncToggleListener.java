package com.renreria.notes.library.fragment;

import ff.k_2;

import pf.l_2;

import prefs.PreferencesStore;

import qf.j_2;

import storage.SharedPreferencesExt;

public final class CloudSyncToggleListener extends j_2 implements l_2 {
    public final PreferencesStore preferencesStore;

    public CloudSyncToggleListener(PreferencesStore preferencesStore) {
        super(1);
        this.preferencesStore = preferencesStore;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        // Each value is saved under keyCloudSyncEnabled. A null Boolean fails on unboxing.
        SharedPreferencesExt.putBoolean(this.preferencesStore.preferences, "keyCloudSyncEnabled", enabled.booleanValue());
        return k_2.a;
    }
}
