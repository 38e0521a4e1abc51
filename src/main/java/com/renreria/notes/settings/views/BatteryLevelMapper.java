package com.renreria.notes.settings.views;

import com.renreria.notes.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listitem.ListItem;
import listitem.TextWithValue;

// This function transforms an item by updating its battery level text.
// It checks if the item has an ID matching the `input_battery_level` and if so,
// replaces the item with the one TextWithValue.withValue returns for the value "85%".
public final class BatteryLevelMapper extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ListItem item = (ListItem) value;
        // The cast assumes that any item with this id is a TextWithValue. Items with any other id
        // are returned as they are.
        return item.getId() == R.id.input_battery_level ? TextWithValue.withValue((TextWithValue) item, "85%") : item;
    }

    public BatteryLevelMapper() {
        super(1);
    }

    /**
     * A single shared instance holds no state. InputSettingsFragment uses it as its transform.
     */
    public static final BatteryLevelMapper INSTANCE = new BatteryLevelMapper();
}
