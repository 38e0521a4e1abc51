package conflicts

import androidx.lifecycle.lifecycleScope
import app.cloud.ConflictDownloadListener
import kotlinx.coroutines.launch

class DownloadCallback(val helper: ConflictsCoordinator) : ConflictDownloadListener {
    override fun onStarted() {
        // Forwarded in a coroutine; a null downloadListener drops the event.
        helper.fragmentManager.lifecycleScope.launch { helper.downloadListener?.onStarted() }
    }

    override fun onDownloaded(progress: Int, cloudId: String) {
        // Progress and failure clear resolving, but the start callback leaves it unchanged.
        helper.conflictsViewModel.resolving = false
        helper.fragmentManager.lifecycleScope.launch {
            helper.downloadListener?.onDownloaded(progress, cloudId)
        }
    }

    override fun onDownloadFailed(message: String) {
        helper.conflictsViewModel.resolving = false
        helper.fragmentManager.lifecycleScope.launch { helper.downloadListener?.onDownloadFailed(message) }
    }
}
