/*
 * Drives MainActivity's account features through its real screens under Robolectric. These cover a
 * server-set minimum version, logging in and signing up through LoginActivity, restoring a stored
 * session and refreshing an expired token, the sign-in gate of ink to text, account settings with
 * log-out, and switching users. Every test starts in the library with startInLibrary, then acts
 * through clicks and typing. Most tests wait with waitFor, which advances the main looper's clock,
 * until asynchronous results appear. The CloudSupport rule provides the server whose recorded
 * calls and registered accounts the assertions read, and shoot writes screenshots along the way.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.click;
import static com.renreria.notes.AppSupport.offMain;
import static com.renreria.notes.AppSupport.prefs;
import static com.renreria.notes.AppSupport.shoot;
import static com.renreria.notes.AppSupport.waitFor;
import static com.renreria.notes.CloudSupport.clickLink;
import static com.renreria.notes.CloudSupport.logInFromDrawer;
import static com.renreria.notes.CloudSupport.openLogin;
import static com.renreria.notes.CloudSupport.returnResult;
import static com.renreria.notes.CloudSupport.server;
import static com.renreria.notes.CloudSupport.startInLibrary;
import static com.renreria.notes.CloudSupport.submitLogin;
import static com.renreria.notes.CloudSupport.type;
import static com.renreria.notes.CloudSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.renreria.nimbus.authentication.LoginActivity;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.library.navigation.panel.NavigationPanelItemView;

import java.io.IOException;
import java.time.Duration;

import notes.repository.NotesRepository;
import security.prefs.EncryptedPrefsHolder;
import session.AuthManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.AccountStandIn;

/** The account jobs from MainActivity, as a user does them, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * The rule's `server`, imported statically from CloudSupport, is what every test configures
     * and inspects. That covers version answers, registered users, expired tokens and the recorded
     * calls.
     */
    @Rule
    public final CloudSupport cloud = new CloudSupport();

    /**
     * Inserts a note straight into the repository so it is present before the library starts. It
     * returns whatever id insertNote hands back, which a later test uses with getNoteById.
     */
    private static long storeNote(String title, String cloudId) {
        NotesRepository repository = new NotesRepository(ApplicationProvider.getApplicationContext());
        long now = System.currentTimeMillis();
        Note note = new Note(0L, now, now, title, false, false, cloudId, 0, "en_US", null, 400f, 600f, new java.util.LinkedList<>(), 1024);
        // The insert runs through offMain because the database refuses calls on the main thread;
        // offMain rethrows any failure here in the test thread.
        return offMain(() -> repository.insertNote(note));
    }

    /**
     * The first start stores the server's minimum and shows no dialog. A second start, after the
     * server raises the minimum, shows the dialog and stores the new value in its place.
     */
    @Test
    public void minimumVersionFromTheServerPromptsOnlyWhenNewer() throws InterruptedException {
        server.version.minimumVersion = "1.12.1";
        MainActivity current = startInLibrary();
        // The version is stored asynchronously after start, so the test polls for up to 600 steps
        // of 100 ms looper time rather than checking once.
        waitFor("stored", () -> "1.12.1".equals(prefs().getString("keyStoredMinSupportVersion", null)));
        assertNull(current.getDialog());

        server.version.minimumVersion = "1.13.0";
        MainActivity outdated = startInLibrary();
        waitFor("prompt", () -> outdated.getDialog() != null && outdated.getDialog().isShowing());
        assertEquals("1.13.0", prefs().getString("keyStoredMinSupportVersion", null));
    }

    @Test
    public void logInFromTheDrawer() throws InterruptedException, IOException {
        MainActivity activity = startInLibrary();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.loginItem).performClick();
        // This one-element array is an out-parameter: openLogin fills it with the start request,
        // and returnResult later needs that request to deliver the login result back to
        // MainActivity.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        LoginActivity login = openLogin(activity, request);
        View form = login.getWindow().getDecorView();

        // A malformed email keeps the button off; a wrong password is refused with its message.
        type(form, R.id.signInEmailEt, "ada@");
        type(form, R.id.signInPasswordEt, "x");
        assertFalse(form.findViewById(R.id.signInLoginBtn).isEnabled());
        submitLogin(login, "ada@example.com", "wrong");
        assertEquals(View.VISIBLE, form.findViewById(R.id.signInErrorTv).getVisibility());
        shoot(login, "login-wrong-password");
        // A refused password keeps the login screen open, so the later successful submit happens
        // on the same activity.
        assertFalse(login.isFinishing());

        submitLogin(login, "ada@example.com", "Lovelace1815");
        returnResult(activity, login, request[0]);
        assertEquals("ada@example.com", activity.authenticationViewModel.getUserAccount().email);
        // The token key is read exactly as written, trailing space included. The other tests read
        // the same literal.
        assertNotNull(EncryptedPrefsHolder.instance.prefs.getString("nimbusAccessToken ", null));
        NavigationPanelItemView user = root.findViewById(R.id.userInfoItem);
        assertEquals(View.VISIBLE, user.getVisibility());
        assertEquals("Ada Lovelace", user.getTitle().getText().toString());
        View drawer = user;
        // Finds the drawer by climbing the parent chain from the user item until a DrawerLayout is
        // reached.
        while (!(drawer instanceof androidx.drawerlayout.widget.DrawerLayout)) {
            drawer = (View) drawer.getParent();
        }
        ((androidx.drawerlayout.widget.DrawerLayout) drawer).openDrawer(android.view.Gravity.START);
        // Advances the looper a full second so the drawer's opening has settled before the
        // screenshot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shoot(activity, "library-logged-in");
    }

    @Test
    public void signUpFromTheLoginScreen() throws InterruptedException, IOException {
        MainActivity activity = startInLibrary();
        activity.getWindow().getDecorView().findViewById(R.id.loginItem).performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        LoginActivity login = openLogin(activity, request);
        View root = login.getWindow().getDecorView();
        clickLink(root.findViewById(R.id.signInDontHaveAccountTv));

        // A taken email is refused with its message.
        type(root, R.id.signUpEmailEt, "ada@example.com");
        type(root, R.id.signUpPasswordEt, "Analytical-Engine-1843");
        type(root, R.id.signUpRepeatPasswordEt, "Analytical-Engine-1843");
        click(root, R.id.signUpContinueBtn);
        // Passes only when exactly one email-check call was recorded and the error text is
        // visible. A second check, or no message, keeps it waiting until it fails.
        waitFor("email checked", () -> server.callsTo("identity/users/email-check").size() == 1
                && root.findViewById(R.id.signUpErrorTv).getVisibility() == View.VISIBLE);
        shoot(login, "sign-up-email-taken");

        type(root, R.id.signUpEmailEt, "grace@example.com");
        click(root, R.id.signUpContinueBtn);
        // The next step's views are not in the tree until navigation completes, so findViewById
        // returns null until the terms screen is shown.
        waitFor("terms", () -> root.findViewById(R.id.signUpTermCheckbox) != null);
        ((CompoundButton) root.findViewById(R.id.signUpTermCheckbox)).performClick();
        ((CompoundButton) root.findViewById(R.id.signUpPrivacyPolicyCheckbox)).performClick();
        click(root, R.id.signUpContinueBtn);

        waitFor("profile", () -> root.findViewById(R.id.signUpFirstNameEt) != null);
        type(root, R.id.signUpFirstNameEt, "Grace");
        type(root, R.id.signUpLastNameEt, "Hopper");
        root.findViewById(R.id.signUpCountryEt).performClick();
        // findDialogView returns null until the picker fragment and its dialog both exist, which
        // makes it usable as a polling condition.
        waitFor("countries", () -> findDialogView(login) != null);
        withText(findDialogView(login), "Germany").performClick();
        // Lets the selection reach the profile form before the screenshot and the final continue.
        shadowOf(Looper.getMainLooper()).idle();
        shoot(login, "sign-up-profile");
        click(root, R.id.signUpContinueBtn);
        // The login activity finishing is the sign of a completed registration. The server then
        // holds the new user, and the result can be returned to MainActivity.
        waitFor("registered", login::isFinishing);

        AccountStandIn.User grace = server.account.user("grace@example.com");
        assertNotNull(grace);
        returnResult(activity, login, request[0]);
        assertEquals("grace@example.com", activity.authenticationViewModel.getUserAccount().email);
        // Choosing the displayed name "Germany" must arrive in the account as the code "DE", so
        // this checks the mapping from picker text to stored country.
        assertEquals("DE", activity.authenticationViewModel.getUserAccount().country);
    }

    private static View findDialogView(LoginActivity login) {
        // The picker is a child of the nav host fragment, so it is looked up by tag in that
        // fragment's child manager, not the activity's.
        Fragment picker = login.getSupportFragmentManager().findFragmentById(R.id.renreriaIdNavHostFragment)
                .getChildFragmentManager().findFragmentByTag("CountrySelectDialogFragment");
        return picker == null || ((DialogFragment) picker).getDialog() == null ? null
                : ((DialogFragment) picker).getDialog().getWindow().getDecorView();
    }

    @Test
    public void laterStartRestoresTheSessionAndRefreshesAnExpiredToken() throws Exception {
        // Registers a second user on the server so the direct login below succeeds.
        server.account.register(new AccountStandIn.User("grace@example.com", "Cobol1959", "Grace", "Hopper", "US"));
        // An earlier run left Grace's tokens in the encrypted preferences.
        account.AuthTokenResponse tokens = AuthManager.repository.service.login(new auth.LoginRequest("grace@example.com", "Cobol1959"), false).blockingGet().body();
        // Saves tokens from a direct service login, as an earlier run would have left them in the
        // encrypted preferences.
        new EncryptedPrefsHolder(ApplicationProvider.getApplicationContext()).saveTokens(tokens.getMainToken(), tokens.getRefreshToken());
        // Clears the static session so the coming start must read the tokens back from the
        // preferences.
        AppSupport.newProcess();
        // Expiring after saving means the stored access token is refused with a 401 on its next
        // use.
        server.account.expireAccessTokens();

        storeNote("Compiler", null);
        MainActivity activity = startInLibrary();
        assertTrue(activity.authenticationViewModel.isLoggedIn());
        assertEquals("grace@example.com", activity.authenticationViewModel.getUserAccount().email);
        // Ink to text of a note sends it to the server with the stored token.
        waitFor("note shown", () -> !CloudSupport.shown(activity, "Compiler").isEmpty());
        shadowOf(activity).clickMenuItem(R.id.selectAll);
        shadowOf(activity).clickMenuItem(R.id.inkToText);
        // That request meets a 401, refreshes once and is sent again with the new token.
        String old = tokens.getMainToken();
        // Waits until the access token has changed and some recorded call carried the new one. The
        // index checks below assume both already hold.
        waitFor("retried", () -> !old.equals(AuthManager.tokens.accessToken) && sentWith(AuthManager.tokens.accessToken) >= 0);
        int first = sentWith(old);
        int retry = sentWith(AuthManager.tokens.accessToken);
        // Example: if the old token's call is at index 4 and the retry at 7, then 4 is at least 0
        // and less than 7, so the request with the stale token came first.
        assertTrue(first >= 0 && first < retry);
        assertEquals(server.calls.get(first).path, server.calls.get(retry).path);
        // Exactly one refresh call is allowed; a retry loop or a duplicate refresh would make this
        // count larger than 1.
        assertEquals(1, server.callsTo("identity/nimbus/refresh-access-token").size());
        // The refreshed token must also be persisted, not just held in memory.
        assertEquals(AuthManager.tokens.accessToken, EncryptedPrefsHolder.instance.prefs.getString("nimbusAccessToken ", null));
    }

    /** The index of the first call that carried the token, or -1. */
    private int sentWith(String token) {
        // Holds the calls list's monitor for the whole scan, so size() and get(i) see one
        // consistent list whenever writers take the same lock.
        synchronized (server.calls) {
            for (int i = 0; i < server.calls.size(); i++) {
                // Matches the full header value. For example, token "abc" matches only an
                // authorization of "Bearer abc".
                if (("Bearer " + token).equals(server.calls.get(i).authorization)) {
                    return i;
                }
            }
        }
        // Returns -1 when no call carried the token, which is why callers check first >= 0 before
        // comparing order.
        return -1;
    }

    @Test
    public void inkToTextWhileLoggedOutOpensTheSignInGate() throws InterruptedException, IOException {
        storeNote("Lecture", null);
        MainActivity activity = startInLibrary();
        waitFor("note shown", () -> !CloudSupport.shown(activity, "Lecture").isEmpty());
        shadowOf(activity).clickMenuItem(R.id.selectAll);
        shadowOf(activity).clickMenuItem(R.id.inkToText);
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in gate is looked up by its view id; a null here means ink to text went ahead
        // without asking for a login.
        View gate = activity.getWindow().getDecorView().findViewById(R.id.syveriaSettingsOnBoardingView);
        assertNotNull(gate);
        shoot(activity, "sign-in-gate");

        gate.findViewById(R.id.primaryButton).performClick();
        CloudSupport.logIn(activity, "ada@example.com", "Lovelace1815");
        shadowOf(Looper.getMainLooper()).idle();
        // After a login, the gate view must be gone from the window, not just hidden.
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.syveriaSettingsOnBoardingView));
    }

    @Test
    public void accountSettingsToggleSyncManageAndLogOut() throws InterruptedException, IOException {
        MainActivity activity = startInLibrary();
        logInFromDrawer(activity, "ada@example.com", "Lovelace1815");
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.userInfoItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(root, "Ada Lovelace");
        shoot(activity, "account-settings");

        // One click on the cloud sync row turns the setting on, since the preference defaults to
        // false.
        withText(root, "Cloud sync").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("keyCloudSyncEnabled", false));

        ((View) withText(root, "Manage account").getParent()).performClick();
        // Manage account opens a web page with an ACTION_VIEW intent instead of a screen inside
        // the app.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());

        ((View) withText(root, activity.getString(R.string.logout)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log-out asks first; the positive button of the latest dialog confirms it.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.authenticationViewModel.isLoggedIn());
        assertEquals(Boolean.FALSE, activity.authenticationViewModel.getLoggedIn().getValue());
        assertNull(EncryptedPrefsHolder.instance.prefs.getString("nimbusAccessToken ", null));
        // Logging out clears the tokens but keeps the last username in the plain preferences.
        assertEquals("ada@example.com", prefs().getString("keyLastUsername", null));
        assertEquals(View.GONE, root.findViewById(R.id.userInfoItem).getVisibility());
        AppSupport.shoot((View) root.findViewById(R.id.loginItem).getParent(), "drawer-logged-out");
    }

    @Test
    public void loginAsAnotherUserClearsCloudIdsSyncsAndSavesTheName() throws InterruptedException {
        server.account.register(new AccountStandIn.User("grace@example.com", "Cobol1959", "Grace", "Hopper", "US"));
        // The note carries a cloud id from the earlier user, which a login as someone else must
        // clear.
        long noteId = storeNote("Ada's note", "doc-of-ada");
        // Marks the earlier user as the last one logged in, so the coming login counts as a change
        // of user.
        prefs().edit().putString("keyLastUsername", "ada@example.com").commit();
        MainActivity activity = startInLibrary();
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(activity);
        // Counts the sync works before login, so growth afterwards shows the login started a new
        // sync.
        int syncs = syncWorks(work);

        logInFromDrawer(activity, "grace@example.com", "Cobol1959");
        waitFor("name saved", () -> "grace@example.com".equals(prefs().getString("keyLastUsername", null)));
        NotesRepository repository = new NotesRepository(ApplicationProvider.getApplicationContext());
        assertNull(offMain(() -> repository.getNoteById(noteId)).getCloudId());
        waitFor("sync started", () -> syncWorks(work) > syncs);
    }

    /** The note syncs that WorkManager holds. */
    private static int syncWorks(androidx.work.WorkManager work) {
        try {
            // Blocks on the future. Its checked exceptions become an AssertionError so the test
            // fails with the cause attached.
            return work.getWorkInfosByTag("Note_sync_tag").get().size();
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
