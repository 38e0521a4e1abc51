/*
 * Makes the read page controller visible again when a bottom sheet closes. onDismiss looks the
 * controller up among the fragment's cached views on every dismissal, whichever sheet was closed.
 */
package app.readmode2;

import app.ink.LazyKt;

import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;

public final class BottomSheetDismissListener implements BottomSheetView.OnDismissListener {
    public final ReadModeFragment fragment;

    public BottomSheetDismissListener(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    @Override
    public final void onDismiss(BottomSheetView bottomSheetView) {
        // Passing true shows the view. ReadModeClickListener passes false to hide it while
        // browsing pages.
        LazyKt.setVisibleOrGone((RenreriaPageController) this.fragment.getCachedView(R.id.readPageController), true);
    }
}
