package callbacks

/**
 * Follows a sync run of the workers. Every spelling of this callback in the tree
 * (callbacks.ResultCallback, app.sync.listeners.ResultCallback) is this interface.
 */
interface SyncResultCallback {
    fun onStarted()

    /**
     * The run ended; the arrays hold the cloud ids of the documents in conflict and their server
     * dates, at the same indexes.
     */
    fun onSuccess(newNotesIds: Array<String>?, conflictedDocumentDates: Array<String>)

    fun <T : Exception> onError(error: T)
}
