package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import java.util.Map;

import cloud.DownloadProgressListener;

/**
 * Download completion and failure both just end synchronization, and the error map is not read.
 */
public final class SyncStatusListener implements DownloadProgressListener {

    public final LibraryNotesFragment fragment;

    public SyncStatusListener(LibraryNotesFragment libraryNotesFragment) {
        this.fragment = libraryNotesFragment;
    }

    @Override // cloud.DownloadProgressListener
    public final void onDownloadCompleted(Map<String, String> errorMap) {
        this.fragment.onSynchronizationFinished();
    }

    @Override // cloud.DownloadProgressListener
    public final void onDownloadFailed() {
        this.fragment.onSynchronizationFinished();
    }

    @Override // cloud.DownloadProgressListener
    public final void onSyncComplete() {
        LibraryNotesFragment libraryNotesFragment = this.fragment;
        // Reload handling matches SyncListener: clear the request flag, mark reloading, then
        // reload.
        if (libraryNotesFragment.getViewModel().reloadRequested) {
            libraryNotesFragment.getViewModel().reloadRequested = false;
            libraryNotesFragment.isReloading = true;
            libraryNotesFragment.reloadNotes(true);
        }
    }
}
