package com.renreria.notes.library.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.UserInfo;

import com.renreria.notes.R;

import app.io.a_2;
import app.io.f_2;

import ff.k_2;

import fragmentext.FragmentDialogsKt;

import listitem.ListItem;
import listitem.TextWithValue;

import navigation.NavViewModelFactory;
import navigation.NavigationViewModel;

import prefs.PreferencesStore;

import settings.SettingsAdapter;

import app.ui2.SettingsBaseFragment;

import java.util.LinkedHashMap;

import pf.l_2;

import qf.i_2;
import qf.j_2;

/**
 * Settings screen built from settings_syveria. It fills in the username row, saves the cloud sync
 * toggle and runs the log-out confirmation.
 */
public final class SyveriaSettingFragment extends SettingsBaseFragment {
    public final l_2 itemTransform;
    public final LogOutCallback logOutCallback = new LogOutCallback(this);

    public SyveriaSettingFragment() {
        // Only the username row, and only while logged in, gets a value. Every other item is
        // returned unchanged.
        final class ItemTransform extends j_2 implements l_2 {
            ItemTransform() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                TextWithValue withValue;
                ListItem item = (ListItem) obj;
                i_2.h(item, "item");
                if (item.getId() == R.id.syveria_plus_username && SyveriaSettingFragment.this.getAuthenticationViewModel().isLoggedIn()) {
                    TextWithValue textWithValue = (TextWithValue) item;
                    Resources resources = SyveriaSettingFragment.this.y();
                    Object[] nameParts = new Object[2];
                    // The account is read separately for each part. A missing account gives null
                    // for that part.
                    UserInfo userAccount = SyveriaSettingFragment.this.getAuthenticationViewModel().getUserAccount();
                    nameParts[0] = userAccount != null ? userAccount.firstName : null;
                    UserInfo latestUserAccount = SyveriaSettingFragment.this.getAuthenticationViewModel().getUserAccount();
                    nameParts[1] = latestUserAccount != null ? latestUserAccount.lastName : null;
                    // The format receives first name, then last name, in that order.
                    withValue = TextWithValue.withValue(textWithValue, resources.getString(R.string.username_first_name_last_name, nameParts));
                    return withValue;
                }
                return item;
            }
        }

        this.itemTransform = new ItemTransform();
    }

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        // This key must match the one the logout listener uses to show the dialog, or
        // confirmations are never handled.
        FragmentDialogsKt.setDialogEventListener(this, "com.renreria.notes.dialog.logOut", new LogOutDialogEventHandler(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.h(inflater, "inflater");
        FragmentActivity requireActivity = k0();
        NavigationViewModel navViewModel = (NavigationViewModel) new ViewModelProvider(requireActivity.e(), new NavViewModelFactory(requireActivity, new PreferencesStore(m0()), savedInstanceState)).get(NavigationViewModel.class);
        // Sets the shared navigation status message to the user profile title.
        navViewModel.statusMessage.k(y().getString(R.string.user_profile));
        FragmentActivity activity = k0();
        // Any host activity of another type keeps its action bar untouched.
        f_2 hostActivity = activity instanceof f_2 ? (f_2) activity : null;
        if (hostActivity != null) {
            // Turn off the action bar display options of the host activity.
            a_2 actionBar = hostActivity.y();
            if (actionBar != null) {
                actionBar.n(false);
            }
            a_2 logoActionBar = hostActivity.y();
            if (logoActionBar != null) {
                logoActionBar.o(false);
            }
            a_2 titleActionBar = hostActivity.y();
            if (titleActionBar != null) {
                titleActionBar.t(false);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void P() {
        super.P();
        // Cached entries are dropped each time this override runs.
        clearEntries();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PreferencesStore preferencesStore = new PreferencesStore(m0());
        SettingsAdapter settingsAdapter = adapter;
        // Without an adapter neither the cloud sync nor the logout observer is attached.
        if (settingsAdapter != null) {
            // Each toggle value is written straight to preferences, with no confirmation.
            CloudSyncToggleListener cloudSyncToggleListener = new CloudSyncToggleListener(preferencesStore);
            settingsAdapter.cloudSyncEnabled.observe(E(), value -> cloudSyncToggleListener.invoke(value));

            // Only a true press shows the confirmation dialog. False values, including the reset
            // after handling, are ignored.
            final class LogoutRequestListener extends j_2 implements l_2 {
                LogoutRequestListener() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Boolean pressed = (Boolean) obj;
                    i_2.g(pressed, "pressed");
                    if (pressed.booleanValue()) {
                        String title = SyveriaSettingFragment.this.getString(R.string.logout);
                        String message = SyveriaSettingFragment.this.getString(R.string.logout_dialog_message);
                        i_2.g(message, "getString(R.string.logout_dialog_message)");
                        String confirmLabel = SyveriaSettingFragment.this.getString(R.string.logout);
                        i_2.g(confirmLabel, "getString(R.string.logout)");
                        FragmentDialogsKt.showMessageDialog(SyveriaSettingFragment.this, "com.renreria.notes.dialog.logOut", title, message, confirmLabel, SyveriaSettingFragment.this.getString(R.string.cancel), null, 96);
                    }
                    return k_2.a;
                }
            }

            LogoutRequestListener logoutRequestListener = new LogoutRequestListener();
            settingsAdapter.logoutRequested.observe(E(), value -> logoutRequestListener.invoke(value));
        }
    }

    @Override
    public final void clearEntries() {
        this.cache.clear();
    }

    /**
     * Created at construction, before the constructor body sets itemTransform.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final l_2<ListItem, ListItem> getTransform() {
        return this.itemTransform;
    }

    @Override
    public final int getXmlResId() {
        return R.xml.settings_syveria;
    }
}
