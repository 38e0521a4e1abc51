/*
 * Builds the developer options screen. After the layout is inflated, each switch is set from its
 * feature flag's current value and then given a listener that writes changes back.
 */
package com.renreria.notes.settings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.document.FeatureFlags;
import app.settings.listeners.DeveloperFeatureToggleListener;
import app.settings.listeners.DeveloperToolToggleListener;

import com.renreria.notes.R;

/**
 * Developer options (the QA entry of the settings menu): one switch per feature flag, showing its
 * current state and setting it on change.
 */
public final class DeveloperFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_developer, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind uses the flag name only to show the current state, and each listener gets just an
        // index. Each name here and the index given to its listener must refer to the same flag,
        // or the switch would show one flag and change another.
        bind(view, R.id.devPartialEraser, "partialEraser", new DeveloperFeatureToggleListener(0));
        bind(view, R.id.devImageImport, "imageImport", new DeveloperFeatureToggleListener(1));
        bind(view, R.id.devColorChangerTool, "colorChangerTool", new DeveloperFeatureToggleListener(2));
        bind(view, R.id.devQaPanel, "qaPanel", new DeveloperFeatureToggleListener(3));
        bind(view, R.id.devLasso, "lasso", new DeveloperToolToggleListener(0));
        bind(view, R.id.devImportExportWadocUim, "importExportWadocUim", new DeveloperToolToggleListener(1));
        bind(view, R.id.devChangeToolThicknessUi, "ChangeToolThicknessUi", new DeveloperToolToggleListener(2));
        bind(view, R.id.devColorChangerLasso, "colorChangerLasso", new DeveloperToolToggleListener(3));
    }

    /**
     * The state is set before the listener, so showing it does not write the flag.
     */
    private static void bind(View root, int switchId, String flag, CompoundButton.OnCheckedChangeListener listener) {
        // Each id must name a CompoundButton in fragment_developer; otherwise toggle is null and
        // the next call throws.
        CompoundButton toggle = root.findViewById(switchId);
        toggle.setChecked(FeatureFlags.isEnabled(flag));
        toggle.setOnCheckedChangeListener(listener);
    }
}
