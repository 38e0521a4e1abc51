/*
 * Handles download callbacks. For each reported conflict it appends the id to the worker's
 * conflictIds and the value to conflictDates at the same index. Ids already listed are skipped, so
 * NoteSyncCloudIdRemover's indexOf finds the only copy, and success and failure do nothing.
 */
package app.sync.worker;

import com.renreria.notes.services.workers.NoteSyncWorker;

import app.cloud.DownloadProgressListener;

import java.util.Map;

// Records each reported id and its value in the worker's lists, skipping ids already present.
public final class NoteSyncListener implements DownloadProgressListener {
    public final NoteSyncWorker worker;

    public NoteSyncListener(NoteSyncWorker noteSyncWorker) {
        this.worker = noteSyncWorker;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onConflicts(Map<String, String> map) {
        // A null map adds nothing. contains is a linear scan, so the cost grows with list length
        // times map size.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!this.worker.conflictIds.contains(entry.getKey())) {
                    this.worker.conflictIds.add(entry.getKey());
                    this.worker.conflictDates.add(entry.getValue());
                }
            }
        }
    }

    @Override
    public final void onFailure() {
    }
}
