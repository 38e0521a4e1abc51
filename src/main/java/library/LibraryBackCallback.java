/*
 * Handles the system back press in three tiers: it leaves search mode if that is on, otherwise
 * commits a non-empty adapter selection, and only when neither applies navigates up.
 */
package library;

import androidx.navigation.fragment.NavHostFragment;

public final class LibraryBackCallback extends androidx.activity.OnBackPressedCallback {
    public final LibraryBaseFragment viewModel;

    public LibraryBackCallback(LibraryBaseFragment viewModel) {
        // Passing true registers the callback as enabled, so it takes every back press while it
        // stays added.
        super(true);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleOnBackPressed() {
        Boolean isSearchMode = viewModel.getNavigationViewModel().searchMode.getValue();
        if (isSearchMode != null && isSearchMode.booleanValue() == true) {
            viewModel.getNavigationViewModel().searchModeRequest.setValue(Boolean.FALSE);
        } else if (viewModel.getAdapter().getSelection().size() > 0) {
            viewModel.getAdapter().commitSelection();
        } else {
            NavHostFragment.findNavController(viewModel).navigateUp();
        }
    }
}
