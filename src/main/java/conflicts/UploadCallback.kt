package conflicts

import app.ink.scopeOf
import transfer.DownloadProgressListener
import kotlinx.coroutines.launch

class UploadCallback(val helper: ConflictsCoordinator) : DownloadProgressListener {
    override fun onDocumentUploadingStarted() {
        // Forwarded in a coroutine; a null conflictHelper drops the event.
        scopeOf(helper.fragmentManager).launch { helper.conflictHelper?.onDocumentUploadingStarted() }
    }

    override fun onDocumentUploadingSuccessful() {
        // Success and error clear isProcessing before forwarding, but the start callback leaves it
        // unchanged.
        helper.conflictsViewModel.isProcessing = false
        scopeOf(helper.fragmentManager).launch { helper.conflictHelper?.onDocumentUploadingSuccessful() }
    }

    override fun onDocumentUploadingError(serverResponseMessages: Map<String, String>) {
        helper.conflictsViewModel.isProcessing = false
        scopeOf(helper.fragmentManager)
            .launch { helper.conflictHelper?.onDocumentUploadingError(serverResponseMessages) }
    }
}
