/*
 * Keeps read-mode state in step with a ViewPager. Only page selection matters: it writes the new
 * index to mutablePageIndex and marks the same page as current in the browse view.
 */
package app.readmode2;

import androidx.viewpager.widget.ViewPager;

import app.galdatra.ReadModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;

public final class ReadModePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReadModeFragment fragment;

    public ReadModePageChangeListener(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    /**
     * Scroll state and scroll offset events are ignored, so only a selected page changes any
     * state.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        ReadModeViewModel readModeViewModel = fragment.readModeViewModel;
        if (readModeViewModel != null) {
            readModeViewModel.mutablePageIndex.setValue(Integer.valueOf(i));
            ((BrowsePageView) fragment.getCachedView(R.id.browsePageView)).setCurrentPage(i);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
