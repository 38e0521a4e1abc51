package app.forceupdate

/**
 * Prompts the user when the installed version is older than the minimum supported one.
 */
interface ForceUpdateHandler {
    fun onUpdateRequired()
}
