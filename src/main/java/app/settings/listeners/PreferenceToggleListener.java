/*
 * Persists a switch's checked state, choosing what to write by an index fixed at construction.
 * Index 0 updates the analytics helper's enabled state and stores keyGoogleAnalyticsEnabled; any
 * other index stores keyImgResize. Both writes go through the shared PreferencesStore's
 * SharedPreferences with apply(), which updates memory at once and writes to disk asynchronously.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import app.analytics.AnalyticsHelper;
import app.ralbetro.MessageDialogFragment;


import com.renreria.notes.settings.views.MSAnalyticsFragment;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * On check changed listener for value preferences toggle view
 */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final PreferencesStore preferences;

    public PreferenceToggleListener(int index, PreferencesStore sharedPreferencesStore) {
        this.index = index;
        this.preferences = sharedPreferencesStore;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (index) {
            // The default branch is listed first, but case order doesn't affect matching: every
            // index except 0 lands here.
            default:
                PreferencesStore appPref = this.preferences;
                int DEFAULT_VALUE_1 = MessageDialogFragment.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(appPref, "$prefs");
                appPref.prefs.edit().putBoolean("keyImgResize", isChecked).apply();
                return;
            case 0:
                PreferencesStore appPref_1 = this.preferences;
                int DEFAULT_INDEX = MSAnalyticsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(appPref_1, "$appPref");
                // getInstance is called before the static setEnabled, and its result is discarded.
                AnalyticsHelper.getInstance();
                AnalyticsHelper.setEnabled(isChecked);

                // The helper is toggled first and then the same value is saved, so the stored key
                // matches what the helper was last told.
                appPref_1.prefs.edit().putBoolean("keyGoogleAnalyticsEnabled", isChecked).apply();
                return;
        }
    }
}
