package app.forceupdate

import cb.ServiceRegistry
import com.renreria.notes.services.forceupdate.AppNetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import prefs.PreferencesStore

class AppVersionCheck(
    updateScheduler: ServiceRegistry,
    networkMonitor: AppNetworkMonitor,
    val preferences: PreferencesStore
) {

    val currentVersion = "1.12.1"
    val updateScheduler: ForceUpdateHandler = updateScheduler
    val networkMonitor: NetworkMonitor = networkMonitor
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val forceUpdateClient = ForceUpdateClient()
    var networkListener: NetworkListener? = null

    fun promptIfOutdated() {
        val storedMinVersion = preferences.prefs.getString("keyStoredMinSupportVersion", null)
        // With nothing stored yet, no prompt is shown.
        storedMinVersion?.let {
            // Parsed versions are compared, not strings.
            if (AppVersion.parse(it) > AppVersion.parse(currentVersion)) {
                updateScheduler.onUpdateRequired()
            }
        }
    }
}
