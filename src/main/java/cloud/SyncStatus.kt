package cloud

/**
 * How a note stands against its cloud document.
 */
sealed class SyncStatus {
    /** One side holds a newer version than the other. */
    object Outdated : SyncStatus()

    /** The document is not in the cloud. */
    object Missing : SyncStatus()

    /** The document was deleted in the cloud. */
    object Deleted : SyncStatus()

    /** Both sides changed. */
    object Conflict : SyncStatus()
}
