package conflicts

import androidx.lifecycle.lifecycleScope
import app.cloud.DownloadProgressListener
import kotlinx.coroutines.launch

class UploadCallback(val helper: ConflictsCoordinator) : DownloadProgressListener {
    override fun onFailure() {
        // Forwarded in a coroutine; a null progressListener drops the event.
        helper.conflictsViewModel.resolving = false
        helper.fragmentManager.lifecycleScope.launch { helper.progressListener?.onFailure() }
    }

    override fun onSuccess() {
        // Success, conflicts and failure all clear resolving before forwarding.
        helper.conflictsViewModel.resolving = false
        helper.fragmentManager.lifecycleScope.launch { helper.progressListener?.onSuccess() }
    }

    override fun onConflicts(serverResponseMessages: Map<String, String>) {
        helper.conflictsViewModel.resolving = false
        helper.fragmentManager.lifecycleScope
            .launch { helper.progressListener?.onConflicts(serverResponseMessages) }
    }
}
