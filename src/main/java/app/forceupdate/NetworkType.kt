/*
 * Network kinds that NetworkListener.onNetworkChanged reports alongside the connected flag.
 */
package app.forceupdate

enum class NetworkType {
    UNDEFINED,
    WIFI,
    CELLULAR
}
