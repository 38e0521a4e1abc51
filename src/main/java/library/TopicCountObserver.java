/*
 * Reacts only to inserted and removed ranges; changed or moved items leave the selection mode flag
 * as it was.
 */
package library;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the fragment whether its adapter is empty after the adapter's items change.
 */
public final class TopicCountObserver extends RecyclerView.AdapterDataObserver {
    public final LibraryBaseFragment fragment;

    public TopicCountObserver(LibraryBaseFragment libraryBaseFragment) {
        this.fragment = libraryBaseFragment;
    }

    @Override
    public final void onItemRangeInserted(int i, int count) {
        LibraryBaseFragment libraryBaseFragment = this.fragment;
        // The count is read after the change, so removing the last row passes true and inserting
        // into an empty list passes false.
        libraryBaseFragment.setSelectionMode(libraryBaseFragment.getAdapter().getItemCount() == 0);
    }

    @Override
    public final void onItemRangeRemoved(int i, int count) {
        LibraryBaseFragment libraryBaseFragment = this.fragment;
        libraryBaseFragment.setSelectionMode(libraryBaseFragment.getAdapter().getItemCount() == 0);
    }
}
