/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, and makes dragging down hide
 * it without stopping at the collapsed state. Any other dialog type is left alone.
 */
package conflicts;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        int defaultState = ConflictsBottomSheet.DEFAULT_STATE;
        BottomSheetDialog bottomSheetDialog;
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }
        else {
            bottomSheetDialog = null;
        }

        if (bottomSheetDialog != null) {
            // getBehavior() creates the behavior when it is still null, and it is checked for
            // null again afterwards.
            BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.getBehavior();
            if (bottomSheetBehavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                bottomSheetBehavior.setState(3);
                // With collapsed skipped, the sheet moves between expanded and hidden only.
                bottomSheetBehavior.setSkipCollapsed(true);
            }

        }
    }
}
