/*
 * Relays download progress to the library fragment. Conflicts and failures both just end the
 * fragment's synchronization state, and the conflict map is not read. Success does not end that
 * state here. It only reloads notes when the view model has a reload pending, clearing the flag
 * and marking the fragment as reloading first.
 */
package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import java.util.Map;

import app.cloud.DownloadProgressListener;

public final class SyncStatusListener implements DownloadProgressListener {

    public final LibraryNotesFragment fragment;

    public SyncStatusListener(LibraryNotesFragment libraryNotesFragment) {
        this.fragment = libraryNotesFragment;
    }

    @Override // app.cloud.DownloadProgressListener
    public final void onConflicts(Map<String, String> errorMap) {
        this.fragment.onSynchronizationFinished();
    }

    @Override // app.cloud.DownloadProgressListener
    public final void onFailure() {
        this.fragment.onSynchronizationFinished();
    }

    @Override // app.cloud.DownloadProgressListener
    public final void onSuccess() {
        LibraryNotesFragment libraryNotesFragment = this.fragment;
        if (libraryNotesFragment.getLibraryViewModel().reloadRequested) {
            libraryNotesFragment.getLibraryViewModel().reloadRequested = false;
            libraryNotesFragment.isReloading = true;
            libraryNotesFragment.reloadNotes(true);
        }
    }
}
