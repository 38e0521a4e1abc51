/*
 * Runs when the current page number changes. If the view model holds a note, it reloads the page
 * controller's ink model URIs and the browse strip's thumbnails from that note. It then writes the
 * received page number into maxPagesLiveData. Without a note, nothing happens.
 */
package editmode2;

import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageChangeHandler extends Lambda implements Function1 {

    public final EditModeFragment fragment;

    public PageChangeHandler(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The page value may be null. It is only checked further down, after a note is found.
        Integer num = (Integer) obj;
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        Note note = editModeViewModel.getNote();
        if (note != null) {
            EditModeFragment editModeFragment = this.fragment;
            RenreriaPageController renreriaPageController = (RenreriaPageController) editModeFragment.findViewCached(R.id.editPageController);
            if (renreriaPageController != null) {
                // The page controller is optional, but browsePageView is dereferenced without a
                // check and must exist.
                renreriaPageController.setPageUris(note.getAllInkModelUris());
            }
            ((BrowsePageView) editModeFragment.findViewCached(R.id.browsePageView)).setImageUris(note.getAllImageThumbnailUris(), true);
            EditModeViewModel editModeViewModel2 = editModeFragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // Throws if the page value is null. With no note loaded, a null value is ignored
            // without error.
            Intrinsics.checkNotNullExpressionValue(num, "currentPage");
            // The received page number, for example 3, is stored as-is in maxPagesLiveData.
            // setValue requires the main thread.
            editModeViewModel2.maxPagesLiveData.setValue(num.intValue());
        }
        return Unit.INSTANCE;
    }
}
