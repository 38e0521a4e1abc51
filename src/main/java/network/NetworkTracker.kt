/*
 * Keeps the latest connectivity state in mutable fields and pushes each change to the onChange
 * lambda. The connectivity subclass fills those fields from a ConnectivityManager callback, which
 * the caller must register.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.forceupdate.NetworkType
import app.ink.getNetworkType

/**
 * The last known network state; onChange is called with every change.
 */
abstract class NetworkTracker {
    /**
     * False until the first capabilities callback arrives.
     */
    var isConnected: Boolean = false
    var networkType: NetworkType? = null
    /**
     * Does nothing until the owner assigns its own handler.
     */
    var onChange: (Boolean, NetworkType) -> Unit = { _, _ -> }

    /**
     * Follows the default network through [networkCallback] once that is registered.
     */
    class ConnectivityTracker(val connectivityManager: ConnectivityManager) : NetworkTracker() {
        var activeNetwork: Network? = null

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                activeNetwork = network
                isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                networkType = getNetworkType(networkCapabilities)
                // A null type from getNetworkType is reported as UNDEFINED.
                onChange(isConnected, networkType ?: NetworkType.UNDEFINED)
            }

            override fun onLost(network: Network) {
                // Only the network last seen in onCapabilitiesChanged clears the state. Losing any
                // other network leaves it unchanged.
                if (network == activeNetwork) {
                    activeNetwork = null
                    isConnected = false
                    networkType = NetworkType.UNDEFINED
                    onChange(false, NetworkType.UNDEFINED)
                }
            }
        }
    }
}
