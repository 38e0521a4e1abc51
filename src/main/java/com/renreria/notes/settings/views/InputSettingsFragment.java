/*
 * Stylus and finger input settings page, built from the settings_input XML on top of
 * SettingsBaseFragment. When the view is created, the fragment observes adapter LiveData with
 * listeners that write each change into SharedPreferences. The two stylus button listeners are
 * registered only when TextInputLayoutHelper.isSupported(). The state of the two stylus button
 * dropdowns is saved under fixed bundle keys and restored after the first layout following
 * recreation, so save and restore must use the same keys. getTransform hands BatteryLevelMapper to
 * the base class, and viewCache is cleared together with the view.
 */
package com.renreria.notes.settings.views;

import app.ui2.SettingsBaseFragment;
import kotlin.jvm.functions.Function1;
import app.settings.listeners.LiveDataObserverCallback;
import listitem.ListItem;
import app.nimbus.CallbackObserver;
import prefs.PreferencesStore;
import settings.SettingsAdapter;
import app.ink.TextInputLayoutHelper;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

import java.util.LinkedHashMap;

/**
 * Handles stylus and finger settings.
 */
public final class InputSettingsFragment extends SettingsBaseFragment {
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Shared singleton that replaces the value of the item whose id is input_battery_level and
     * returns every other item unchanged.
     */
    public final BatteryLevelMapper itemMapper = BatteryLevelMapper.INSTANCE;
    public static final int defaultIndex = 0;

    @Override
    public final Function1<ListItem, ListItem> getTransform() {
        return this.itemMapper;
    }

    @Override
    public final void onDestroyView() {
        // The base onDestroyView() runs first; after it, the view cache is emptied so no stale view is
        // returned later.
        super.onDestroyView();
        this.clearEntries();
    }

    @Override
    public final int getXmlResId() {
        return R.xml.settings_input;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcelable primaryState = null;
        // findDropdown may return null when that row is not laid out. Then null is stored, and
        // restoring later passes null to that dropdown if it exists by then.
        RenreriaDropdownChooser dropdownPrimary = findDropdown(R.id.stylus_input_primary_btn);

        if (dropdownPrimary != null) {
            primaryState = dropdownPrimary.onSaveInstanceState();
        }

        bundle.putParcelable("com.renreria.notes.state.primaryBtnDropdown", primaryState);

        Parcelable secondaryState = null;
        RenreriaDropdownChooser dropdownSecondary = findDropdown(R.id.stylus_input_secondary_btn);

        if (dropdownSecondary != null) {
            secondaryState = dropdownSecondary.onSaveInstanceState();
        }
        bundle.putParcelable("com.renreria.notes.state.secondaryBtnDropdown", secondaryState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener below gets this store, and a new store is built every time the view is
        // created.
        PreferencesStore preferencesStore = new PreferencesStore(requireContext());

        SettingsAdapter adapter = this.settingsAdapter;

        if (adapter != null) {
            // These observers are bound to the view lifecycle, so they stop when the view is
            // destroyed and are registered anew on the next onViewCreated.
            adapter.fingerInputEnabled.observe(
                this.getViewLifecycleOwner(),
                new LiveDataObserverCallback(0,
                    new FingerInputListener(preferencesStore)
                )
            );

            if (TextInputLayoutHelper.isSupported()) {
                adapter.textValue.observe(this.getViewLifecycleOwner(), new CallbackObserver(4, new PrimaryButtonListener(preferencesStore)));
                adapter.descriptionValue.observe(this.getViewLifecycleOwner(), new LiveDataObserverCallback(1, new SecondaryButtonListener(preferencesStore)));
            }
        }

        if (savedInstanceState != null) {
            RecyclerView recyclerView = this.getBinding().settingsRecyclerView;
            // The dropdowns only exist once the list has been laid out, so their state is restored then.
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener is removed first, so the restore runs only on the first layout
                    // change and not on every later relayout.
                    view.removeOnLayoutChangeListener(this);
                    SettingsBaseFragment fragment = InputSettingsFragment.this;
                    // savedInstanceState is the parameter captured by this listener, and the check
                    // above guarantees it is non-null here.
                    Bundle bundle = savedInstanceState;
                    RenreriaDropdownChooser dropdownPrimary = fragment.findDropdown(R.id.stylus_input_primary_btn);
                    if (dropdownPrimary != null) {
                        dropdownPrimary.onRestoreInstanceState(bundle.getParcelable("com.renreria.notes.state.primaryBtnDropdown"));
                    }

                    RenreriaDropdownChooser dropdownSecondary = fragment.findDropdown(R.id.stylus_input_secondary_btn);
                    if (dropdownSecondary != null) {
                        dropdownSecondary.onRestoreInstanceState(bundle.getParcelable("com.renreria.notes.state.secondaryBtnDropdown"));
                    }
                }
            });
        }
    }

    @Override
    public final void clearEntries() {
        this.viewCache.clear();
    }
}
