package com.renreria.notes.library.fragment;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import session.AuthManager;

import app.analytics.AnalyticsHelper;

import app.auth.AuthenticationViewModel;
import app.auth.UserInfo;

import app.ralbetro.DialogButtonClick;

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
    /**
     * Arity 2 matches the request key and button event that invoke receives.
     */
    public LogOutDialogEventHandler(Object obj) {
        super(2, obj, SyveriaSettingFragment.class, "onLogOutDialogEvent", "onLogOutDialogEvent(Ljava/lang/String;Lcom/renreria/notes/uicommon/dialog/DialogButtonEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        DialogButtonClick buttonEvent = (DialogButtonClick) obj2;
        // Null arguments throw here, before any state changes.
        Intrinsics.checkNotNullParameter(requestKey, "p0");
        Intrinsics.checkNotNullParameter(buttonEvent, "p1");
        SyveriaSettingFragment syveriaSettingFragment = (SyveriaSettingFragment) this.receiver;
        MutableLiveData<Boolean> logoutRequested = null;
        // Only the positive button logs out; every other button value takes the cancel branch and
        // only records the event.
        if (buttonEvent == DialogButtonClick.POSITIVE_CLICK) {
            AuthenticationViewModel authenticationViewModel = syveriaSettingFragment.getAuthenticationViewModel();
            LogOutCallback logOutCallback = syveriaSettingFragment.logOutCallback;
            AnalyticsHelper.Companion companion = AnalyticsHelper.Companion;
            AnalyticsHelper.trackEvent$default(companion.getInstance(), "Logout Initiated", null, 6);
            // Wipe the stored profile.
            AuthManager.ensureInitialized();
            EncryptedPrefsHolder profilePreferences = AuthManager.encryptedPrefs;
            // If ensureInitialized left encryptedPrefs unset, the Kotlin intrinsic throws, so the
            // throw after it is never reached.
            if (profilePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profilePreferences");
                throw null;
            }
            SharedPreferences.Editor editor = profilePreferences.prefs.edit();
            editor.clear();
            editor.apply();
            // Remember the user name for the next sign-in.
            PreferencesStore preferencesStore = new PreferencesStore(syveriaSettingFragment.requireContext());
            // The email is read before cloudClient is cleared below; swapping those steps would
            // save null as the last username.
            UserInfo currentUser = authenticationViewModel.getAuthModule().cloudClient;
            String lastUsername = currentUser != null ? currentUser.email : null;
            // Storing a null email through putString removes the key, as SharedPreferences
            // defines.
            preferencesStore.prefs.edit().putString("keyLastUsername", lastUsername).apply();
            authenticationViewModel.getAuthModule().cloudClient = null;
            // setValue notifies active observers of loggedIn before the navigation pop that
            // follows.
            authenticationViewModel.getLoggedIn().setValue(Boolean.FALSE);
            AnalyticsHelper.trackEvent$default(companion.getInstance(), "logout successful", null, 6);
            // The callback runs after the session is cleared but before the tokens are reset.
            logOutCallback.onLogOutConfirmed(true);
            AuthManager.tokens = null;
        } else {
            AnalyticsHelper.trackEvent$default(AnalyticsHelper.Companion.getInstance(), "Logout canceled", null, 6);
        }
        // Both branches reset logoutRequested to false, so the observer that opened the dialog
        // sees no pending request, and a newly attached observer does not reopen the dialog on
        // redelivery.
        SettingsAdapter adapter = syveriaSettingFragment.settingsAdapter;
        if (adapter != null) {
            logoutRequested = adapter.logoutRequested;
        }
        // Without an adapter there is nothing to reset.
        if (logoutRequested != null) {
            logoutRequested.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
