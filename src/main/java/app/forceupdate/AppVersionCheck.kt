/*
 * Decides whether to show a forced-update prompt by comparing the app's fixed version with a
 * minimum supported version fetched from the network. A successful fetch is saved under one
 * preferences key. When the fetch fails, promptIfOutdated compares against that stored copy
 * instead. NetworkStateListener uses this class's scope, client, preferences and handler to repeat
 * the check once a connection appears.
 */
package app.forceupdate

import app.result.Result
import com.renreria.notes.services.forceupdate.AppNetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import prefs.PreferencesStore
import network.NetworkMonitor
import registry.ForceUpdateDialog

class AppVersionCheck(
    updateScheduler: ForceUpdateDialog,
    networkMonitor: AppNetworkMonitor,
    val preferences: PreferencesStore
) {

    val currentVersion = "1.12.1"
    val updateScheduler: ForceUpdateHandler = updateScheduler
    val networkMonitor: NetworkMonitor = networkMonitor
    /**
     * The Main dispatcher makes the handler run on the main thread, and SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val forceUpdateClient = ForceUpdateClient()
    var networkListener: NetworkListener? = null

    fun promptIfOutdated() {
        // This stays null until a fetch has succeeded once, and then no prompt is shown.
        val storedMinVersion = preferences.prefs.getString("keyStoredMinSupportVersion", null)
        storedMinVersion?.let {
            if (AppVersion.parse(it) > AppVersion.parse(currentVersion)) {
                updateScheduler.onUpdateRequired()
            }
        }
    }

    /**
     * Fetches the minimum version, stores it and prompts when this app is older; a failed fetch
     * falls back to the stored value.
     */
    suspend fun versionCheckTask() {
        val minSupportVersion = withContext(Dispatchers.IO) {
            forceUpdateClient.getMinSupportVersionNumber()
        }
        if (minSupportVersion is Result.Success) {
            val versionNumber = minSupportVersion.value
            preferences.prefs.edit()
                .putString("keyStoredMinSupportVersion", versionNumber)
                .apply()
            if (AppVersion.parse(versionNumber) > AppVersion.parse(currentVersion)) {
                updateScheduler.onUpdateRequired()
            }
        } else {
            promptIfOutdated()
        }
    }
}
