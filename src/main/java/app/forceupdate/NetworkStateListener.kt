/*
 * Repeats the version check once a connection is reported. It fetches on the IO dispatcher inside
 * the check's own scope, then stores and compares a successful result. Any error variant falls
 * back to the stored minimum, and the listener then unregisters itself.
 */
package app.forceupdate

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkStateListener(val bridge: AppVersionCheck) : NetworkListener {

    override fun onNetworkChanged(connected: Boolean, networkType: NetworkType) {
        // Disconnected events are ignored, so the listener stays registered until the first
        // connected one.
        if (connected) {
            bridge.scope.launch {
                val minSupportVersion = withContext(Dispatchers.IO) {
                    bridge.forceUpdateClient.getMinSupportVersionNumber()
                }
                when (minSupportVersion) {
                    is Result.Success -> {
                        val versionNumber = minSupportVersion.value
                        bridge.preferences.prefs.edit()
                            .putString("keyStoredMinSupportVersion", versionNumber)
                            .apply()
                        if (AppVersion.parse(versionNumber) > AppVersion.parse(bridge.currentVersion)) {
                            bridge.updateScheduler.onUpdateRequired()
                        }
                    }
                    is Result.LibraryError -> bridge.promptIfOutdated()
                    is Result.UnknownHostError -> bridge.promptIfOutdated()
                    is Result.ExceptionError -> bridge.promptIfOutdated()
                }
            }
            // Only listen to the network state change once.
            bridge.networkMonitor.removeListener(this)
            // Removal happens right after the launch, and the started fetch still completes in the
            // check's scope.
            bridge.networkListener = null
        }
    }
}
