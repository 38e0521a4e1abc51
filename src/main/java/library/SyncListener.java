/*
 * Relays conflict-download callbacks into the library fragment. Success and failure are handled
 * the same way: the fragment ends its synchronization state and then receives a null error.
 * Neither the downloaded id nor the failure message is passed on. A start event reloads the notes
 * only if the view model had a reload requested.
 */
package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import app.cloud.ConflictDownloadListener;
import kotlin.jvm.internal.Intrinsics;

public final class SyncListener implements ConflictDownloadListener {

    public final LibraryNotesFragment fragment;

    public SyncListener(LibraryNotesFragment libraryNotesFragment) {
        this.fragment = libraryNotesFragment;
    }

    @Override // app.cloud.ConflictDownloadListener
    public final void onDownloaded(int i10, String cloudId) {
        Intrinsics.checkNotNullParameter(cloudId, "cloudId");
        LibraryNotesFragment libraryNotesFragment = this.fragment;
        libraryNotesFragment.onSynchronizationFinished();
        libraryNotesFragment.onSynchronizationError(null);
    }

    @Override // app.cloud.ConflictDownloadListener
    public final void onDownloadFailed(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        LibraryNotesFragment libraryNotesFragment = this.fragment;
        libraryNotesFragment.onSynchronizationFinished();
        libraryNotesFragment.onSynchronizationError(null);
    }

    @Override // app.cloud.ConflictDownloadListener
    public final void onStarted() {
        LibraryNotesFragment libraryNotesFragment = this.fragment;
        // The flag is cleared before reloading, so a later start does not reload again unless a
        // new reload is requested.
        if (libraryNotesFragment.getLibraryViewModel().reloadRequested) {
            libraryNotesFragment.getLibraryViewModel().reloadRequested = false;
            libraryNotesFragment.isReloading = true;
            libraryNotesFragment.reloadNotes(true);
        }
    }
}
