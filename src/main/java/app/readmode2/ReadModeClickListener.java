/*
 * One click listener class serves two buttons, chosen by the classId given at construction. With 0
 * it opens page browsing: it rebuilds the browse view's page list and sets mutableSearchOpen to
 * true. It then calls the fragment's export handling with SEMANTIC when the panel is not hidden,
 * and hides the page controller. Any other id closes the browse page and shows the page controller
 * again.
 */
package app.readmode2;

import app.ink.LazyKt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ExportOption;
import app.galdatra.PresentationState;
import app.galdatra.ReadModeViewModel;
import app.galdatra.GaldaTraViewModel;
import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import java.util.Map;

public final class ReadModeClickListener implements View.OnClickListener {
    /**
     * 0 selects the opening behaviour; every other value selects closing.
     */
    public final int classId;
    public final ReadModeFragment fragment;

    public ReadModeClickListener(ReadModeFragment readModeFragment, int i) {
        this.classId = i;
        this.fragment = readModeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = classId;
        ReadModeFragment readModeFragment = this.fragment;
        switch (i) {
            case 0:
                Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
                BrowsePageView browsePageView = (BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView);
                RecyclerView.RecycledViewPool recycledViewPool = ((RecyclerView) browsePageView.findCachedView(R.id.pageRecyclerView)).getRecycledViewPool();
                // Empty every scrap heap of the recycled view pool, so no holder already pooled is
                // handed back when notifyDataSetChanged rebinds the pages.
                recycledViewPool.clear();
                // After the pool is emptied, notifyDataSetChanged rebinds every page, so each one
                // gets a newly created holder.
                browsePageView.pageAdapter.notifyDataSetChanged();
                ReadModeViewModel readModeViewModel = readModeFragment.readModeViewModel;
                if (readModeViewModel != null) {
                    readModeViewModel.mutableSearchOpen.setValue(Boolean.TRUE);
                    GaldaTraViewModel galdaTraViewModel = readModeFragment.galdaTraViewModel;
                    if (galdaTraViewModel != null) {
                        // handleExportOption(SEMANTIC) is called only while the panel state is
                        // anything other than HIDDEN.
                        if (galdaTraViewModel.panelState.getValue() != PresentationState.HIDDEN) {
                            readModeFragment.handleExportOption(ExportOption.SEMANTIC);
                        }
                        // The default branch or BottomSheetDismissListener undoes this hide, since
                        // both pass true.
                        LazyKt.setVisibleOrGone((RenreriaPageController) readModeFragment.getCachedView(R.id.readPageController), false);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("galdaTraViewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            default:
                Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map2 = ReadModeFragment.shortcutMap;
                readModeFragment.closeBrowsePage();
                LazyKt.setVisibleOrGone((RenreriaPageController) readModeFragment.getCachedView(R.id.readPageController), true);
                return;
        }
    }
}
