package app.onboarding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ink.LazyKt;

import com.renreria.notes.R;
import com.renreria.notes.onboarding.WhatsNewFragment;

/**
 * Stores the selected page in the view model and clears focus inside the pager.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final WhatsNewFragment fragment;

    public PageChangeCallback(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param position Selected page position.
     */
    @Override
    public final void onPageSelected(int position) {
        // The page is stored before the pager lookup, so it is recorded even when the pager is not
        // found.
        fragment.viewModel.currentIndex.setValue(position);
        ViewPager2 onBoardingPager = (ViewPager2) fragment.requireView().findViewById(R.id.onBoardingPager);
        if (onBoardingPager != null) {
            // Clearing focus on the page list also clears a focused view inside it, so the
            // previous page does not keep focus.
            View recyclerView = LazyKt.getCurrentPageView(onBoardingPager);
            if (recyclerView != null) {
                recyclerView.clearFocus();
            }
        }
    }
}
