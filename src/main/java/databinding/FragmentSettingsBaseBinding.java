/*
 * Holds the settings base layout's root ConstraintLayout and its RecyclerView. There is no bind
 * method; callers construct it with both views themselves, and getRoot returns the root with its
 * ConstraintLayout type.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_settings_base.
 */
public final class FragmentSettingsBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView settingsRecyclerView;

    public FragmentSettingsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView settingsRecyclerView) {
        this.rootView = rootView;
        this.settingsRecyclerView = settingsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
