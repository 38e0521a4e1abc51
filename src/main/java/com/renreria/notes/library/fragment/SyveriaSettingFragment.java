/*
 * Ties the settings list to the account state through callbacks and LiveData. onCreate registers
 * LogOutDialogEventHandler for the logOut dialog key before any view exists. onViewCreated
 * observes two adapter values: cloudSyncEnabled, which CloudSyncToggleListener saves, and
 * logoutRequested, which opens the dialog under that same key. A confirm click clears the session,
 * resets logoutRequested and, through logOutCallback, pops this screen. itemTransform, handed out
 * by getTransform, rewrites the username row for a signed-in user, and getXmlResId names the XML
 * that lists the rows.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;


import listitem.ListItem;
import listitem.TextWithValue;

import navigation.NavViewModelFactory;
import navigation.NavViewModel;

import prefs.PreferencesStore;

import settings.SettingsAdapter;

import app.ui2.SettingsBaseFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Settings screen built from settings_syveria. It fills in the username row, saves the cloud sync
 * toggle and runs the log-out confirmation.
 */
public final class SyveriaSettingFragment extends SettingsBaseFragment {
    public static final int defaultValue = 0;
    /**
     * Built once in the constructor and returned as is by getTransform.
     */
    public final Function1 itemTransform;
    /**
     * Shared with LogOutDialogEventHandler, which reads this field on a confirm click.
     */
    public final LogOutCallback logOutCallback = new LogOutCallback(this);

    public SyveriaSettingFragment() {
        // Item mapper: only the username row changes, and only while the user is logged in; every
        // other item is returned as the same instance.
        final class ItemTransform extends Lambda implements Function1 {
            ItemTransform() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                TextWithValue withValue;
                ListItem item = (ListItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getId() == R.id.syveria_plus_username && SyveriaSettingFragment.this.getAuthenticationViewModel().isLoggedIn()) {
                    TextWithValue textWithValue = (TextWithValue) item;
                    Resources resources = SyveriaSettingFragment.this.getResources();
                    Object[] nameParts = new Object[2];
                    // The account is fetched separately for each part; if it is null, that part is
                    // passed to the format string as null.
                    UserInfo userAccount = SyveriaSettingFragment.this.getAuthenticationViewModel().getUserAccount();
                    nameParts[0] = userAccount != null ? userAccount.firstName : null;
                    UserInfo latestUserAccount = SyveriaSettingFragment.this.getAuthenticationViewModel().getUserAccount();
                    nameParts[1] = latestUserAccount != null ? latestUserAccount.lastName : null;
                    // The row produced by withValue, carrying the formatted name, is returned in
                    // place of the original.
                    withValue = TextWithValue.withValue(textWithValue, resources.getString(R.string.username_first_name_last_name, nameParts));
                    return withValue;
                }
                return item;
            }
        }

        this.itemTransform = new ItemTransform();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onViewCreated, so the listener exists before the
        // dialog can report a result, including after the view is rebuilt.
        app.ink.LazyKt.listenForDialogResult(this, "com.renreria.notes.dialog.logOut", new LogOutDialogEventHandler(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity requireActivity = requireActivity();
        // Scoped to the activity's ViewModelStore, so this NavViewModel instance is shared with
        // the activity; its statusMessage is set to the user profile title.
        NavViewModel navViewModel = (NavViewModel) new ViewModelProvider(requireActivity.getViewModelStore(), new NavViewModelFactory(requireActivity, new PreferencesStore(requireContext()), savedInstanceState)).get(NavViewModel.class);
        navViewModel.statusMessage.setValue(getResources().getString(R.string.user_profile));
        FragmentActivity activity = requireActivity();
        // A host that is not an AppCompatActivity has no support action bar, so the action bar
        // step is skipped.
        AppCompatActivity hostActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (hostActivity != null) {
            // Turn off the action bar display options of the host activity.
            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
            ActionBar logoActionBar = hostActivity.getSupportActionBar();
            if (logoActionBar != null) {
                logoActionBar.setDisplayShowHomeEnabled(false);
            }
            ActionBar titleActionBar = hostActivity.getSupportActionBar();
            if (titleActionBar != null) {
                titleActionBar.setHomeButtonEnabled(false);
            }
        }
        // The base class inflates the view; the action bar and status changes above happen first.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Entries cached for this view are dropped with it, so a rebuilt view starts from an empty
        // cache.
        clearEntries();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PreferencesStore preferencesStore = new PreferencesStore(requireContext());
        SettingsAdapter settingsAdapter = this.settingsAdapter;
        // With no adapter, neither observer is attached.
        if (settingsAdapter != null) {
            CloudSyncToggleListener cloudSyncToggleListener = new CloudSyncToggleListener(preferencesStore);
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a rebuilt view does not stack duplicate observers.
            settingsAdapter.cloudSyncEnabled.observe(getViewLifecycleOwner(), value -> cloudSyncToggleListener.invoke(value));

            // Opens the log-out confirmation for a true value; false, which
            // LogOutDialogEventHandler writes after either button, is ignored.
            final class LogoutRequestListener extends Lambda implements Function1 {
                LogoutRequestListener() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Boolean pressed = (Boolean) obj;
                    Intrinsics.checkNotNullExpressionValue(pressed, "pressed");
                    if (pressed.booleanValue()) {
                        String title = SyveriaSettingFragment.this.getString(R.string.logout);
                        String message = SyveriaSettingFragment.this.getString(R.string.logout_dialog_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.logout_dialog_message)");
                        String confirmLabel = SyveriaSettingFragment.this.getString(R.string.logout);
                        Intrinsics.checkNotNullExpressionValue(confirmLabel, "getString(R.string.logout)");
                        // Uses the same request key as the listener from onCreate; a cancel label
                        // is passed so that the dialog offers a negative button.
                        app.ink.LazyKt.showInfoDialog(SyveriaSettingFragment.this, "com.renreria.notes.dialog.logOut", title, message, confirmLabel, SyveriaSettingFragment.this.getString(R.string.cancel), null);
                    }
                    return Unit.INSTANCE;
                }
            }

            LogoutRequestListener logoutRequestListener = new LogoutRequestListener();
            settingsAdapter.logoutRequested.observe(getViewLifecycleOwner(), value -> logoutRequestListener.invoke(value));
        }
    }

    /**
     * Empties the cache map; this is the only place the class clears it.
     */
    @Override
    public final void clearEntries() {
        this.cache.clear();
    }

    public LinkedHashMap cache = new LinkedHashMap();

    /**
     * Returns the field, so every call hands out the same mapper.
     */
    @Override
    public final Function1<ListItem, ListItem> getTransform() {
        return this.itemTransform;
    }

    @Override
    public final int getXmlResId() {
        return R.xml.settings_syveria;
    }
}
