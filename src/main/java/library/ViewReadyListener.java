/*
 * Global layout listener that waits until the sort view exists under the root view, then shows the
 * sort menu anchored to it for the given fragment and unregisters itself.
 */
package library;

import android.view.View;
import android.view.ViewTreeObserver;

import com.renreria.notes.R;

public final class ViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final LibraryBaseFragment fragment;

    public ViewReadyListener(View view, LibraryBaseFragment libraryBaseFragment) {
        this.view = view;
        this.fragment = libraryBaseFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The search starts from the root view, so the sort view need not be inside this view.
        View rootView = this.view.getRootView();
        final View findViewById = rootView.findViewById(R.id.sort);
        // Wait until the sort button is laid out, then show the menu once.
        if (findViewById != null) {
            LibraryBaseFragment libraryBaseFragment = this.fragment;
            LibraryBaseFragment.Companion.showSortMenu(findViewById, libraryBaseFragment);
            // Removal happens only after the menu is shown; before that, each layout pass searches
            // again.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
