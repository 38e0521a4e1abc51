/*
 * Callback told of each connectivity change: whether connected, and the network type.
 */
package app.forceupdate

interface NetworkListener {
    fun onNetworkChanged(connected: Boolean, networkType: NetworkType)
}
