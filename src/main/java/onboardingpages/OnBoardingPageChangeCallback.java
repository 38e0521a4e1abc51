/*
 * On each page selection, records the position in the fragment's WhatsNewViewModel and then drops
 * focus from the page view now shown.
 */
package onboardingpages;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ink.LazyKt;

import com.renreria.notes.R;
import com.renreria.notes.onboarding.fte.views.OnBoardingPagesFragment;

import whatsnew.WhatsNewViewModel;

/**
 * Stores the selected onboarding page in the shared view model and clears focus inside the pager.
 */
public final class OnBoardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final OnBoardingPagesFragment fragment;

    public OnBoardingPageChangeCallback(OnBoardingPagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Scoped to the fragment, so every call gets the same view model instance.
        WhatsNewViewModel viewModel = new ViewModelProvider(fragment).get(WhatsNewViewModel.class);
        Integer current = viewModel.currentIndex.getValue();
        // Skips setValue when the index already matches, because LiveData would otherwise notify
        // observers again with the same value.
        if (current == null || current != position) {
            viewModel.currentIndex.setValue(position);
        }
        View root = fragment.getView();
        // The fragment's view can be null, for example after it is destroyed, and then focus is
        // left alone.
        ViewPager2 pager = root != null ? (ViewPager2) root.findViewById(R.id.onBoardingPager) : null;
        if (pager != null) {
            View pageView = LazyKt.getCurrentPageView(pager);
            if (pageView != null) {
                pageView.clearFocus();
            }
        }
    }
}
