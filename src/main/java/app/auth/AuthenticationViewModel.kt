/*
 * Drives the web-based login and signup flow and exposes the resulting login state to screens.
 * Either start method launches the auth intent under RC_WEB_AUTH. The caller's onActivityResult
 * must then pass the request and result codes to onLoginResult. That method checks the session
 * manager, sets loggedIn and, only on the first successful login, queues note enrichment through
 * the sync service.
 */
package app.auth

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.nimbus.EnrichAllNotesWorkLambda
import services.NimbusService
import app.nimbus.NimbusSessionManager
import kotlinx.coroutines.launch
import prefs.PreferencesStore
import session.AuthManager as AuthIntentFactory

class AuthenticationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The JVM getter name is changed so the delegated property's generated getter does not clash
     * with the explicit getAuthModule method below.
     */
    @get:JvmName("lazyAuthModule")
    private val authModule: NimbusSessionManager by lazy {
        NimbusSessionManager.getInstance(app)
    }

    fun getAuthModule(): NimbusSessionManager = authModule

    /**
     * Queries the session manager on every access rather than caching the client, so callers see
     * it after refreshCloudClient has run.
     */
    val userAccount get() = getAuthModule().getCloudClient()

    private val storage by lazy { PreferencesStore(app) }
    private val syncManager by lazy { NimbusService.getInstance(app) }
    fun isLoggedIn(): Boolean = authModule.isLoggedIn()

    var selectedIds: List<Long>? = null

    /**
     * Used from a fragment, which must forward its onActivityResult codes to onLoginResult.
     */
    fun startLogin(fragment: Fragment, signup: Boolean) {
        if(!signup){
            AnalyticsHelper.getInstance().trackEvent("Login Initiated")
        }
        else{
            AnalyticsHelper.getInstance().trackEvent("Signup Initiated")
        }
        val request = getAuthModule().getAuthManager()
        // prepare is called after the request is fetched and before createIntent builds the launch
        // intent, the same order startLoginFromActivity uses.
        AuthIntentFactory.prepare()
        fragment.startActivityForResult(AuthIntentFactory.createIntent(request, fragment.requireContext(),signup, false), RC_WEB_AUTH)
    }

    /**
     * Seeded from the session state when the view model is built, and only ever set to true by
     * onLoginResult.
     */
    val loggedIn = MutableLiveData(isLoggedIn())
    val loginEvent = MutableLiveData<ExportOption>()

    fun startLoginFromActivity(activity: FragmentActivity, signup: Boolean) {
        if(!signup){
            AnalyticsHelper.getInstance().trackEvent("Login Initiated")
        }
        else{
            AnalyticsHelper.getInstance().trackEvent("Signup Initiated")
        }
        val request = getAuthModule().getAuthManager()
        AuthIntentFactory.prepare()
        activity.startActivityForResult(AuthIntentFactory.createIntent(request, activity,signup, false), RC_WEB_AUTH)
    }

    /** Call from Fragment.onActivityResult().  */
    fun onLoginResult(requestCode: Int, resultCode: Int): Boolean {

        // Cancellation is tracked before the request code check, but only for the web auth
        // request code.
        if(requestCode == RC_WEB_AUTH && resultCode == Activity.RESULT_CANCELED) {
            AnalyticsHelper.getInstance().trackEvent(
                "Login canceled"
            )
        }


        if (requestCode != RC_WEB_AUTH) return false

        // A cancel still goes on to the session check, so a cancelled screen with a session
        // already in place counts as a login.
        if (resultCode == RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            if (isLoggedIn()) {

                // login success
                authModule.refreshCloudClient()
               // The success event and the enrichment run only when loggedIn goes from not-true to
               // true, so a second result while logged in just returns true.
               if(loggedIn.value != true) {AnalyticsHelper.getInstance().trackEvent(
                   "Login Successful"
                )

                   // The launch belongs to viewModelScope and is cancelled if the view model is
                   // cleared first.
                   viewModelScope.launch {
                       syncManager.runOrQueue(EnrichAllNotesWorkLambda(true, syncManager, null) as suspend () -> Unit)
                   }
                }

                loggedIn.value = true
                return true
            }
        }
        // Reached for any other result code, or when no session exists after the screen closes.
        return false
    }

    companion object {
        private const val RC_WEB_AUTH = 65355
        // Result code returned by the web authentication screen on success
        private const val RESULT_OK = 65356
    }
}
