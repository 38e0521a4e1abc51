/*
 * Hosts the app's navigation graph, routes key events through an OnKeyPressedDispatcher and runs
 * the app's startup work. onCreate first drops a duplicate launcher instance and sets up the
 * window and analytics. It then finishes work for the note saved on the last pause, observes login
 * state to either clear cloud ids or start a sync, and starts a force-update version check.
 * onStart and onStop re-show or dismiss the dialog field and notify AppNetworkMonitor, while
 * provide turns a requested navigation type into a navigator bound to navController.
 * SaveLastUsernameAction reads syncViewModel, appPreferences and authenticationViewModel from this
 * activity.
 */
package com.renreria.notes

import app.analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.auth.AuthenticationViewModel
import app.browse.bundle.BrowseBundleReader
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.services.forceupdate.AppNetworkMonitor
import com.renreria.notes.uicommon.input.KeyPressedDispatcherOwner
import com.renreria.notes.uicommon.input.OnKeyPressedDispatcher
import app.document.FeatureFlags
import app.forceupdate.AppVersionCheck
import app.forceupdate.NetworkStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation2.NavigationFactory
import navigation2.NavigationHost
import navigationimpl.NoteArgsParser
import navigationimpl.NoteNavigator
import navigationimpl.ReadModeNavigator
import navigationimpl.SplashNavigation
import navigationimpl.SplashNavigator
import navigationimpl.WhatsNewNavigator
import note.NoteNavigation
import app.onboarding.OnBoardingView
import playback.PlaybackListener
import prefs.PreferencesStore
import registry.ForceUpdateDialog
import app.sync.SyncViewModel
import app.templates.ui.TemplatesViewModel
import notes.viewmodel.ClearCloudIdCoroutine
import notes.viewmodel.NoteViewModel2
import notes.viewmodel.regenerateImageCoroutine
import pages.TemplateModel

class MainActivity : AppCompatActivity(), NavigationFactory, KeyPressedDispatcherOwner {

    /**
     * Shown again in onStart if it is not showing, dismissed in onStop.
     */
    var dialog: AlertDialog? = null

    override fun getKeyPressedDispatcher(): OnKeyPressedDispatcher {
        return mKeyPressedDispatcher
    }

    /**
     * Resolved on first use, which must come after setContentView so the nav host fragment exists.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    val appPreferences: PreferencesStore by lazy {
        PreferencesStore(applicationContext)
    }

    private val mKeyPressedDispatcher: OnKeyPressedDispatcher =
        OnKeyPressedDispatcher()

    private val analytics: AnalyticsHelper = AnalyticsHelper.getInstance()

    /**
     * ViewModel related to sync
     */
    lateinit var syncViewModel: SyncViewModel

    /**
     * Assigned in onCreate; onActivityResult and SaveLastUsernameAction both read it, so neither
     * may run before onCreate.
     */
    lateinit var authenticationViewModel: AuthenticationViewModel

    lateinit var noteViewModel: NoteViewModel2

    /**
     * Only key-up events with no modifiers reach the dispatcher; for example, an unmodified Escape
     * release goes to the dispatcher, moves focus to mainContainer, and still reaches super unless
     * the dispatcher consumed it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.action) {
            KeyEvent.ACTION_UP -> {
                val shouldTryToFocus = event.hasNoModifiers()
                var intercepted = if (shouldTryToFocus) {
                    mKeyPressedDispatcher.dispatchKeyEvent(event)
                } else {
                    false
                }

                // Escape moves the focus to the main container
                if (shouldTryToFocus) {
                    if (event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
                        findViewById<CoordinatorLayout>(R.id.mainContainer).requestFocus()
                    }
                }
                intercepted || super.dispatchKeyEvent(event)
            }
            else -> {
                // Key-down and other actions bypass the dispatcher entirely.
                return super.dispatchKeyEvent(event)
            }
        }
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_EQUALS, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_0 -> {
                // hasModifiers matches only when exactly Ctrl and Shift are held, so Ctrl+Shift
                // with =, - or 0 is consumed here and seen by nothing else, while Ctrl+= alone
                // falls through.
                if (event.hasModifiers(KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)) {
                    return true
                }
            }
        }
        return mKeyPressedDispatcher.dispatchKeyEvent(event) || super.dispatchKeyShortcutEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded; the view model decides from requestCode whether it is a login
        // result.
        authenticationViewModel.onLoginResult(requestCode, resultCode)
    }

    /**
     * Called when activity is created
     * @param savedInstanceState Saved state
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher start that lands on an existing task finishes this copy, leaving the task's
        // current screen in front.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action!!.contains("android.intent.action.MAIN")) {
            finish()
            return
        }

        setContentView(R.layout.activity_main)

        val container = findViewById<View>(R.id.mainContainer) as ViewGroup

        // On a PC-class device in multi-window mode, a different window background is used.
        if (packageManager.hasSystemFeature(
                PackageManager.FEATURE_PC
            )
            && isInMultiWindowMode
        ) {
            window.setBackgroundDrawableResource(R.drawable.window_background_chromeos)
        }

        // Phones are locked to portrait; tablets keep whatever orientation the system chooses.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        requestedOrientation = if (isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Start App Center with the analytics and crash reporting services
        AppCenter.start(application, Analytics::class.java, Crashes::class.java)
        // Analytics turns on only when both the feature flag and the saved preference are true,
        // and the preference defaults to false.
        AnalyticsHelper.setEnabled(
            FeatureFlags.isEnabled("analytics") &&
                appPreferences.prefs.getBoolean("keyGoogleAnalyticsEnabled", false)
        )
        // The install event is tracked once; the flag written right after makes later launches
        // skip it.
        if (!appPreferences.prefs.getBoolean("keyAppInstalledEvent", false)) {
            analytics.trackEvent("appInstalled")
            appPreferences.prefs.edit().putBoolean("keyAppInstalledEvent", true).apply()
        }

        authenticationViewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)
        // ViewModelProvider returns the same instance for the same owner and class, so repeated
        // gets of a view model share one object.
        noteViewModel = ViewModelProvider(this).get(NoteViewModel2::class.java)
        val noteAppViewModel = ViewModelProvider(this).get(NoteViewModel2::class.java)
        val templatesViewModel = ViewModelProvider(this).get(TemplatesViewModel::class.java)

        // Finish the work left for the note saved in the last onPause
        val lastOnPauseSavedNoteId = appPreferences.prefs.getLong("keyLastOnPauseSavedNoteId", -1L)
        // -1 marks nothing saved; both the id and the page must be present before any work starts.
        if (lastOnPauseSavedNoteId != -1L) {
            val lastOnPauseSavedNotePage = appPreferences.prefs.getInt("keyLastOnPauseSavedNotePage", -1)
            if (lastOnPauseSavedNotePage != -1) {
                // The image regeneration and the template save below run as separate IO coroutines
                // with no order between them.
                noteViewModel.viewModelScope.launch(Dispatchers.IO) {
                    noteViewModel.regenerateImageCoroutine(lastOnPauseSavedNoteId, lastOnPauseSavedNotePage)
                }

                templatesViewModel.viewModelScope.launch(Dispatchers.IO) {
                    noteViewModel.getNote(lastOnPauseSavedNoteId)?.let { note ->
                        templatesViewModel.saveTemplateForNote(TemplateModel.TemplateTypeFactory.typeForIndex(note.getTemplateType()), note, true)
                    }
                }

                // Cleared as soon as both jobs are launched, without waiting for them, so the next
                // onCreate does not start them again.
                appPreferences.clearLastOnPauseSavedNote()
            }
        }

        authenticationViewModel.loggedIn.observe(this) {
            if (it) {
                // login detected
                val lastUsername = appPreferences.prefs.getString("keyLastUsername", null)
                // True when no username is saved or the saved one equals the account email; for
                // example, saved a@x with account b@x gives false and takes the clearing branch.
                val lastLoggedInUserIsTheSameAsPreviosMaybe = lastUsername.isNullOrBlank() ||
                    appPreferences.prefs.getString("keyLastUsername", null) ==
                    authenticationViewModel.userAccount?.email
                if (!lastLoggedInUserIsTheSameAsPreviosMaybe) {
                    // a different user logged in: clear the note cloud ids, then sync and save the username
                    val onCloudIdsCleared = SaveLastUsernameAction(this)
                    // SaveLastUsernameAction is passed to ClearCloudIdCoroutine, and the coroutine
                    // is cast to a suspend block so it can be launched directly.
                    noteViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ClearCloudIdCoroutine(noteViewModel, onCloudIdsCleared, null) as suspend CoroutineScope.() -> Unit
                    )

                } else {
                    // same user, or no saved username: trigger the sync
                    syncViewModel.apply {
                        // The online flag is refreshed before syncIn and syncOut run, in that
                        // order, within one coroutine.
                        isOnline = AppNetworkMonitor.getInstance(this@MainActivity).isConnected
                        viewModelScope.launch {
                            syncIn()
                            syncOut()
                        }
                    }
                }
            } else {
                // logout detected: stop the pending periodic sync
                syncViewModel.apply {
                    // Only a pending periodic sync has a callback to remove, and the flag is reset
                    // so it is not removed twice.
                    if (syncPending) {
                        mainHandler.removeCallbacks(periodicSyncRunnable)
                        syncPending = false
                    }
                }
            }
        }

        // Assigned after the loggedIn observer is registered; LiveData delivers to a lifecycle
        // observer only once the activity is started, by which time this lateinit is set.
        syncViewModel = ViewModelProvider(this).get(SyncViewModel::class.java)

        ViewModelProvider(this).get(TemplatesViewModel::class.java)

        // For Force update
        val appVersionCheck = AppVersionCheck(
            ForceUpdateDialog(this),
            AppNetworkMonitor.getInstance(this), appPreferences
        )
        // When online, the version check runs right away.
        if (appVersionCheck.networkMonitor.isConnected) {
            appVersionCheck.scope.launch {
                appVersionCheck.versionCheckTask()
            }
        } else {
            // When offline, a stored result is used to prompt, the check is still launched, and a
            // network listener is added; the non-null networkListener keeps a second listener off
            // this object.
            if (appVersionCheck.networkListener == null) {
                appVersionCheck.promptIfOutdated()

                appVersionCheck.scope.launch {
                    appVersionCheck.versionCheckTask()
                }

                // Listen for network changes
                val networkStateListener = NetworkStateListener(appVersionCheck)
                appVersionCheck.networkMonitor.addListener(networkStateListener)
                appVersionCheck.networkListener = networkStateListener
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null && !dialog!!.isShowing) dialog!!.show()

        AppNetworkMonitor.getInstance(this).apply {
            // Paired with onAppStop in onStop so the monitor knows when the app is in the
            // foreground.
            onAppStart()
        }

    }

    override fun onStop() {
        super.onStop()

        dialog?.dismiss()

        AppNetworkMonitor.getInstance(this).apply {
            onAppStop()
        }
    }

    /**
     * Types are tested in order and the first assignable match wins, each call building a new
     * navigator; for example, a NoteNavigation request gets a NoteNavigator. Unknown types throw,
     * and a null clazz makes isAssignableFrom throw.
     */
    override fun <T : NavigationHost?> provide(clazz: Class<out T>?): NavigationHost? {
        return when {
            SplashNavigation::class.java.isAssignableFrom(clazz) -> {
                SplashNavigator(navController)
            }
            OnBoardingView::class.java.isAssignableFrom(clazz) -> {
                WhatsNewNavigator(navController)
            }
            PlaybackListener::class.java.isAssignableFrom(clazz) -> {
                ReadModeNavigator(navController)
            }
            BrowseBundleReader::class.java.isAssignableFrom(clazz) -> {
                NoteArgsParser(navController)
            }
            NoteNavigation::class.java.isAssignableFrom(clazz) -> {
                NoteNavigator(navController)
            }
            else -> {
                throw Exception("Type not recognized!")
            }
        }
    }
}
