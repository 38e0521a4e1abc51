/*
 * Writes a switch's checked state straight into FeatureFlags, with the flag name chosen by an
 * index fixed at construction. Indexes 0, 1 and 2 map to partialEraser, imageImport and
 * colorChangerTool; any other index maps to qaPanel. Each change is written at once, and the
 * listener keeps no other state.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import app.document.FeatureFlags;

import com.renreria.notes.settings.views.DeveloperFragment;

/**
 * On check changed listener for Developer Features toggle view
 */
public final class DeveloperFeatureToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public DeveloperFeatureToggleListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int DEFAULT_VALUE;
        switch (index) {
            case 0:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("partialEraser", isChecked);
                return;
            case 1:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("imageImport", isChecked);
                return;
            case 2:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("colorChangerTool", isChecked);
                return;
            // The default branch catches every index above 2 and every negative one. A new toggle
            // needs its own case, or it will drive qaPanel.
            default:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("qaPanel", isChecked);
                return;
        }
    }
}
