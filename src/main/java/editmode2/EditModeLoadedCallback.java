/*
 * Completes the switch into the browse-pages view once the edit-mode view model reports its work
 * is done. It first syncs the browse page to the editor's position. It then stores a filter hash
 * of the current main ink layer and clears the ink-changed flag, so later checks compare against
 * what is now shown. Finally it refreshes the thumbnails, expands the bottom sheet, hides the page
 * controller and removes the loading view.
 */
package editmode2;

import androidx.core.view.ViewKt;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;

import app.edit.EditModeViewModel;
import ink.model.InkTree;

import kotlin.jvm.internal.Intrinsics;

public final class EditModeLoadedCallback implements EditModeViewModel.Callback {
    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;

    public EditModeLoadedCallback(EditModeFragment editModeFragment, EditModeViewModel editModeViewModel) {
        this.fragment = editModeFragment;
        this.viewModel = editModeViewModel;
    }

    @Override
    public final void onComplete() {
        // The page controller is read without a null check here, unlike the lines further down
        // that guard the same lookup.
        int position = ((RenreriaPageController) this.fragment.findViewCached(R.id.editPageController)).getPosition();
        ((BrowsePageView) this.fragment.findViewCached(R.id.browsePageView)).setCurrentPage(position);
        // Remember the filter hash of the ink tree that is now shown.
        InkTree inkTree = this.fragment.getCurrentImage().mainLayer;
        // The hash becomes the new baseline; together with `inkTreeChanged = false` it records
        // that the displayed ink matches the saved state.
        this.viewModel.lastFilterHash = EditModeViewModel.computeFilterHash(inkTree);
        this.viewModel.inkTreeChanged = false;
        // The hash and flag are already updated before this check, so an unset fragment view model
        // throws only after those steps have taken effect.
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            Note note = editModeViewModel.getNote();
            if (note != null) {
                ((BrowsePageView) this.fragment.findViewCached(R.id.browsePageView)).setImageUris(note.getAllImageThumbnailUris(), true);
            }
            ((BottomSheetView) this.fragment.findViewCached(R.id.browsePageBottomSheet)).setExpanded(true);
            RenreriaPageController renreriaPageController = (RenreriaPageController) this.fragment.findViewCached(R.id.editPageController);
            if (renreriaPageController != null) {
                ViewKt.setVisible(renreriaPageController, false);
            }
            // The loading view is removed last, after the thumbnails, sheet and page controller
            // are in their final state.
            EditModeFragment.showLoadingView(this.fragment, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }
}
