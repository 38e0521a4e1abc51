package com.renreria.notes.library.fragment;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import account.AuthIntentFactory;

import app.analytics.AnalyticsHelper;

import app.auth.AuthenticationViewModel;
import app.auth.UserInfo;

import dialog.DialogButtonEvent;

import kotlin.Unit;

import prefs.PreferencesStore;

import security.prefs.EncryptedPrefsHolder;

import settings.SettingsAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to the fragment's onLogOutDialogEvent. The receiver is always an SyveriaSettingFragment.
 */
public final class LogOutDialogEventHandler extends FunctionReferenceImpl implements Function2 {
    public LogOutDialogEventHandler(Object obj) {
        super(2, obj, SyveriaSettingFragment.class, "onLogOutDialogEvent", "onLogOutDialogEvent(Ljava/lang/String;Lcom/renreria/notes/uicommon/dialog/DialogButtonEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        DialogButtonEvent buttonEvent = (DialogButtonEvent) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "p0");
        Intrinsics.checkNotNullParameter(buttonEvent, "p1");
        SyveriaSettingFragment syveriaSettingFragment = (SyveriaSettingFragment) this.receiver;
        MutableLiveData<Boolean> logoutRequested = null;
        // Only the positive button logs out. Every other button counts as a cancel.
        if (buttonEvent == DialogButtonEvent.POSITIVE_CLICK) {
            AuthenticationViewModel authenticationViewModel = syveriaSettingFragment.getAuthenticationViewModel();
            LogOutCallback logOutCallback = syveriaSettingFragment.logOutCallback;
            AnalyticsHelper.Companion companion = AnalyticsHelper.Companion;
            AnalyticsHelper.trackEvent(companion.getInstance(), "Logout Initiated", null, 6);
            // Wipe the stored profile.
            AuthIntentFactory.ensureInitialized();
            EncryptedPrefsHolder profilePreferences = AuthIntentFactory.profilePreferences;
            // Without profile preferences nothing is wiped or reset, and the call ends by
            // throwing.
            if (profilePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profilePreferences");
                throw null;
            }
            SharedPreferences.Editor editor = profilePreferences.preferences.edit();
            editor.clear();
            editor.apply();
            // Remember the user name for the next sign-in.
            PreferencesStore preferencesStore = (PreferencesStore) authenticationViewModel.lazyPreferencesStore.getValue();
            UserInfo currentUser = authenticationViewModel.getSessionManager().currentUser;
            String lastUsername = currentUser != null ? currentUser.username : null;
            preferencesStore.preferences.edit().putString("keyLastUsername", lastUsername).apply();
            authenticationViewModel.loginState.setValue(Boolean.FALSE);
            authenticationViewModel.getSessionManager().currentUser = null;
            AnalyticsHelper.trackEvent(companion.getInstance(), "logout successful", null, 6);
            // The callback runs after the session is cleared but before activeProfile is reset.
            logOutCallback.onLogOutConfirmed(true);
            AuthIntentFactory.activeProfile = null;
        } else {
            AnalyticsHelper.trackEvent(AnalyticsHelper.Companion.getInstance(), "Logout canceled", null, 6);
        }
        // The request flag is reset to false in both branches, so it never stays true after the
        // dialog closes.
        SettingsAdapter adapter = syveriaSettingFragment.adapter;
        if (adapter != null) {
            logoutRequested = adapter.logoutRequested;
        }
        if (logoutRequested != null) {
            logoutRequested.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
