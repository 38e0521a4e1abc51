/*
 * Runs when a sort order is picked. It saves the order through the view model's persistence, posts
 * it to the view model's sort state for observers, then dismisses and forgets whichever sort menu
 * SortMenuSlots still holds, a bottom sheet or a popup window.
 */
package library;

import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.document.SortOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import library.viewmodel.LibraryViewModel;
import popup.SortMenuSlots;

public final class SortTypeSelectedHandler extends Lambda implements Function1 {
    public final LibraryBaseFragment fragment;

    public SortTypeSelectedHandler(LibraryBaseFragment libraryBaseFragment) {
        super(1);
        this.fragment = libraryBaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SortOrder sortType = (SortOrder) obj;
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        LibraryViewModel viewModel = this.fragment.getLibraryViewModel();
        viewModel.sortTypePersistence.setSortType(sortType);
        // postValue may be called off the main thread; observers get the value on a later
        // main-thread pass, not during this call.
        viewModel.sortTypeState.postValue(sortType);

        // Close whichever sort menu is still open
        BottomSheetDialog bottomSheet = SortMenuSlots.sheet;
        // Each tracked popup is cleared even when it is no longer showing, so no stale reference
        // stays in SortMenuSlots.
        if (bottomSheet != null) {
            if (bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
            SortMenuSlots.sheet = null;
        }
        PopupWindow popupWindow = SortMenuSlots.window;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                // Clearing the exit transition makes the popup close at once instead of animating
                // out.
                popupWindow.setExitTransition(null);
                popupWindow.dismiss();
            }
            SortMenuSlots.window = null;
        }

        return Unit.INSTANCE;
    }
}
