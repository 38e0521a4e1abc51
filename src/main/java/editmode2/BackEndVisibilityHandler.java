/*
 * Switches the edit screen between the single-page editor and the browse-pages view as a Kotlin
 * one-argument function that receives the new visibility flag. On a show request it takes a fast
 * path when nothing on the current page has changed: it points the browse page at the editor's
 * position, expands the bottom sheet and hides the page controller. Any detected change instead
 * shows a progress view and posts a follow-up task. On a hide request it shows the page controller
 * and hides the browse page. Both paths read views through the fragment's cached lookup and return
 * `Unit.INSTANCE`.
 */
package editmode2;

import android.view.View;

import androidx.core.view.ViewKt;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePage;
import com.renreria.notes.core.model.NotePageImage;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;

import app.callbacks.TaskRunnable;
import app.edit.EditModeViewModel;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackEndVisibilityHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;

    public BackEndVisibilityHandler(EditModeFragment editModeFragment, EditModeViewModel editModeViewModel) {
        super(1);
        this.fragment = editModeFragment;
        this.viewModel = editModeViewModel;
    }

    @Override
    public final Unit invoke(Boolean isBackEndVisible) {
        // Overlays are dismissed before either branch, so neither the browse view nor the editor
        // appears with a leftover overlay on top.
        this.fragment.dismissOverlays();
        if (isBackEndVisible) {
            // Nothing changed on the current page: show the pages that are already loaded.
            if (!this.viewModel.hasUnsavedChanges()) {
                // This reads the fragment's own view-model field rather than `this.viewModel`; if
                // that field was never set, the Kotlin helper throws
                // `UninitializedPropertyAccessException`, and the `throw null` after it is never
                // reached.
                EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
                if (editModeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                if (!editModeViewModel.hasBackgroundChange && !editModeViewModel.hasUnsavedImages
                        && this.fragment.getSelectedItems().isEmpty()) {
                    Note note = this.viewModel.getNote();
                    LinkedList<NotePage> pages;
                    NotePage notePage;
                    LinkedList<NotePageImage> foregroundImages;
                    // True only when the note, its page list, the page at the editor's position
                    // and that page's foreground images all exist, and the image count matches the
                    // editor's. For example, 3 stored images against 3 in the editor keeps the
                    // fast path, while 3 against 4 falls through to the progress path.
                    boolean imagesUnchanged = note != null && (pages = note.getPages()) != null
                            && (notePage = pages.get(((RenreriaPageController) this.fragment.findViewCached(R.id.editPageController))
                            .getPosition())) != null && (foregroundImages = notePage.getForegroundImages()) != null
                            && foregroundImages.size() == this.fragment.getEditViewModel().images.size();
                    if (imagesUnchanged) {
                        // Fast path: the loaded pages are reused as they are, so the browse page
                        // only needs the current position and the sheet only needs expanding.
                        int position = ((RenreriaPageController) this.fragment.findViewCached(R.id.editPageController)).getPosition();
                        ((BrowsePageView) this.fragment.findViewCached(R.id.browsePageView)).setCurrentPage(position);
                        ((BottomSheetView) this.fragment.findViewCached(R.id.browsePageBottomSheet)).setExpanded(true);
                        RenreriaPageController renreriaPageController = (RenreriaPageController) this.fragment.findViewCached(R.id.editPageController);
                        if (renreriaPageController != null) {
                            ViewKt.setVisible(renreriaPageController, false);
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached on any unsaved change, background change, unsaved image, selected item or
            // image-count mismatch; the loading text is shown before the work starts.
            EditModeFragment editModeFragment = this.fragment;
            String string = editModeFragment.getResources().getString(R.string.loading_saves_text);
            View updateProgressView = editModeFragment.updateProgressView(string, true);
            // `View.post` queues the task on the UI thread to run after the current message, so
            // the progress view update is applied before the task runs.
            updateProgressView.post(new TaskRunnable(3, this.fragment, this.viewModel));
        } else {
            // Hiding the back end reverses the fast path: the page controller becomes visible
            // again and the browse page is closed.
            RenreriaPageController renreriaPageController2 = (RenreriaPageController) this.fragment.findViewCached(R.id.editPageController);
            if (renreriaPageController2 != null) {
                ViewKt.setVisible(renreriaPageController2, true);
            }
            this.fragment.hideBrowsePage();
        }
        return Unit.INSTANCE;
    }
}
