/*
 * Listens to the outcome of a sync download for read mode. Failure and conflicts both reset the
 * fragment's export state, whatever the conflict map holds. Success clears syncPending, sets the
 * static DimensionUtils.pendingNoteId to -1 and posts true to the export view model's
 * dismissRequest. ReadModeCloudCallback takes the same steps when a conflict download starts.
 */
package app.readmode2;

import app.cloud.DownloadProgressListener;
import app.ink.DimensionUtils;
import app.galdatra.ReadModeViewModel;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import java.util.Map;

public final class ReadModeSyncCallback implements DownloadProgressListener {
    public final ReadModeFragment fragment;

    public ReadModeSyncCallback(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    @Override
    public final void onFailure() {
        ReadModeFragment.resetExportState(this.fragment);
    }

    @Override
    public final void onConflicts(Map<String, String> map) {
        ReadModeFragment.resetExportState(this.fragment);
    }

    @Override
    public final void onSuccess() {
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
