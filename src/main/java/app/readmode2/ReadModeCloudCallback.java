/*
 * Listens to a conflict download for read mode. Both a finished download and a failed one reset
 * the fragment's export state through ReadModeFragment.resetExportState. Start clears the view
 * model's syncPending flag, sets the shared static DimensionUtils.pendingNoteId to -1 and posts
 * true to the export view model's dismissRequest. ReadModeSyncCallback runs the same steps for its
 * own events.
 */
package app.readmode2;

import app.cloud.ConflictDownloadListener;
import app.ink.DimensionUtils;
import app.galdatra.ReadModeViewModel;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

public final class ReadModeCloudCallback implements ConflictDownloadListener {
    public final ReadModeFragment fragment;

    public ReadModeCloudCallback(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    @Override
    public final void onDownloaded(int i, String cloudId) {
        ReadModeFragment.resetExportState(this.fragment);
    }

    @Override
    public final void onDownloadFailed(String message) {
        ReadModeFragment.resetExportState(this.fragment);
    }

    @Override
    public final void onStarted() {
        ReadModeViewModel readModeViewModel = this.fragment.readModeViewModel;
        if (readModeViewModel != null) {
            readModeViewModel.syncPending = false;
            DimensionUtils.pendingNoteId = -1L;
            this.fragment.getExportViewModel().dismissRequest.setValue(Boolean.TRUE);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
