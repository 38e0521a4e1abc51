/*
 * Switch listener created for each bound ToggleButton in SettingsAdapter. It publishes the new
 * checked state to whichever adapter LiveData matches the toggle's item id.
 */
package settings;

import android.widget.CompoundButton;

import com.renreria.notes.R;
import listitem.ToggleButton;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleButton settingsItem;
    public final SettingsAdapter adapter;

    public SettingsCheckedListener(ToggleButton settingsItem, SettingsAdapter adapter) {
        this.settingsItem = settingsItem;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ToggleButton button = this.settingsItem;
        SettingsAdapter adapter = this.adapter;
        int selectedButtonId = button.itemId;
        // Toggles other than finger input and cloud sync are ignored. LiveData setValue needs the
        // main thread, which is where switch callbacks run.
        if (selectedButtonId == R.id.input_finger) {
            adapter.fingerInputEnabled.setValue(Boolean.valueOf(isChecked));
        } else if (selectedButtonId == R.id.syveria_plus_enable_sync) {
            adapter.cloudSyncEnabled.setValue(Boolean.valueOf(isChecked));
        }
    }
}
