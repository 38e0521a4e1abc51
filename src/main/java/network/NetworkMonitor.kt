package network

import app.forceupdate.NetworkListener
import app.forceupdate.NetworkStateListener

/**
 * Tells whether the device is online and notifies listeners of network changes.
 */
interface NetworkMonitor {
    val isConnected: Boolean

    fun removeListener(listener: NetworkListener)

    fun addListener(listener: NetworkStateListener)
}
