/*
 * Converts a Boolean visibility value into a call on the fragment's browse-page bottom sheet: true
 * calls setExpanded with the fragment's isTablet flag, and false calls hide.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Handles visibility changes for the browse sheet.
 */
public final class BottomSheetVisibilityHandler extends Lambda implements Function1 {

    public final ReadModeFragment fragment;

    public BottomSheetVisibilityHandler(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isVisible = (Boolean) value;
        // A null value throws a null-pointer exception here, before the if below would unbox it.
        Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
        // The argument to setExpanded depends on the device layout, so tablet and non-tablet
        // layouts pass different values.
        if (isVisible) {
            ((BottomSheetView) this.fragment.getCachedView(R.id.browsePageBottomSheet)).setExpanded(fragment.isTablet);
        } else {
            ((BottomSheetView) this.fragment.getCachedView(R.id.browsePageBottomSheet)).hide();
        }

        return Unit.INSTANCE;
    }
}
