package callback

/**
 * Implemented by whatever hosts the colour tools: it hands out the callback for the tools' changes
 * and handles the requests that need the host.
 */
interface ColorToolsHost {

    fun getObviLorListener(): ColorToolsCallback?

    fun onObviLorDismiss()

    /** The reset button of the palette was clicked. */
    fun onResetClicked()
}
