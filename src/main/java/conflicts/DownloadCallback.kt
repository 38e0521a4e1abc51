package conflicts

import app.ink.scopeOf
import transfer.ConflictDownloadListener
import kotlinx.coroutines.launch

class DownloadCallback(val helper: ConflictsCoordinator) : ConflictDownloadListener {
    override fun onDocumentDownloadingStarted() {
        // Forwarded in a coroutine; a null syncHelper drops the event.
        scopeOf(helper.fragmentManager).launch { helper.syncHelper?.onDocumentDownloadingStarted() }
    }

    override fun onDownloadProgress(progress: Int, cloudId: String) {
        // Progress and failure clear isProcessing, but the start callback leaves it unchanged.
        helper.conflictsViewModel.isProcessing = false
        scopeOf(helper.fragmentManager).launch {
            helper.syncHelper?.onDownloadProgress(progress, cloudId)
        }
    }

    override fun onDocumentDownloadingFailed(message: String) {
        helper.conflictsViewModel.isProcessing = false
        scopeOf(helper.fragmentManager).launch { helper.syncHelper?.onDocumentDownloadingFailed(message) }
    }
}
