/*
 * Writes a switch's checked state straight into FeatureFlags, with the flag name chosen by an
 * index fixed at construction. Indexes 0, 1 and 2 map to lasso, importExportWadocUim and
 * ChangeToolThicknessUi; any other index maps to colorChangerLasso.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import app.document.FeatureFlags;

import com.renreria.notes.settings.views.DeveloperFragment;

/**
 * On check changed listener for Developer Features toggle view
 */
public final class DeveloperToolToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public DeveloperToolToggleListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int DEFAULT_VALUE;
        switch (index) {
            case 0:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("lasso", isChecked);
                return;
            case 1:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("importExportWadocUim", isChecked);
                return;
            case 2:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                // Flag names are passed exactly as written, including the leading capital here, so
                // any code that reads this flag must use the same spelling.
                FeatureFlags.setEnabled("ChangeToolThicknessUi", isChecked);
                return;
            // The default branch catches every index outside 0–2, so a new toggle needs its own
            // case.
            default:
                DEFAULT_VALUE = DeveloperFragment.DEFAULT_VALUE;
                FeatureFlags.setEnabled("colorChangerLasso", isChecked);
                return;
        }
    }
}
