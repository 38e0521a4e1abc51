/*
 * Refreshes the reading views each time a new page index is observed. invoke takes the index and
 * reads the open note from the read-mode view model. It reloads the note's ink page URIs into the
 * page controller and its image thumbnail URIs into the browse view, then moves the controller to
 * the index.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;

public final class CurrentPageObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReadModeFragment fragment;

    public CurrentPageObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.fragment = readModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        ReadModeFragment readModeFragment = this.fragment;
        ReadModeViewModel readModeViewModel = readModeFragment.readModeViewModel;
        // readModeViewModel works as a late-initialised field. When it is unset, the else branch
        // throws UninitializedPropertyAccessException, and the throw null after it is never
        // reached.
        if (readModeViewModel != null) {
            Note value = (Note) readModeViewModel.note.getValue();
            // With no note loaded, neither view is refreshed and the observed index is ignored.
            if (value != null) {
                ((RenreriaPageController) readModeFragment.getCachedView(R.id.readPageController)).setPageUris(value.getAllInkModelUris());
                ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).setImageUris(value.getAllImageThumbnailUris(), true);
                // The position is applied last, after both views have been given the note's
                // current URIs.
                RenreriaPageController renreriaPageController = (RenreriaPageController) readModeFragment.getCachedView(R.id.readPageController);
                renreriaPageController.setPosition(num.intValue());
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
