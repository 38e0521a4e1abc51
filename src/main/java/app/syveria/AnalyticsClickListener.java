/*
 * Click handler whose branch is fixed by a flag given at construction. When the flag is true, it
 * marks what's-new as seen, sets hasItems to true and stores keyAnalyticsSeen as true in
 * preferences. When it is false, it moves the view model's currentIndex forward by one.
 */
package app.syveria;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import whatsnew.WhatsNewViewModel;

public final class AnalyticsClickListener implements View.OnClickListener {
    public final boolean keyAnalyticsSeen;
    public final FinalPageFragment fragment;

    public AnalyticsClickListener(boolean keyAnalyticsSeen, FinalPageFragment fragment) {
        this.keyAnalyticsSeen = keyAnalyticsSeen;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean lastPage = this.keyAnalyticsSeen;
        OnBoardingPageFragment pageFragment = this.fragment;
        int defaultIndex = FinalPageFragment.defaultIndex2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageFragment, "this$0");
        if (lastPage) {
            WhatsNewViewModel viewModel = pageFragment.getOnBoardingViewModel();
            viewModel.markWhatsNewSeen();
            viewModel.hasItems.setValue(Boolean.TRUE);
            // apply() queues the preference write in the background and returns without waiting
            // for it to finish.
            pageFragment.getOnBoardingViewModel().getPreferences().prefs.edit().putBoolean("keyAnalyticsSeen", true).apply();
        } else {
            MutableLiveData<Integer> currentIndex = pageFragment.getOnBoardingViewModel().currentIndex;
            Object value = pageFragment.getOnBoardingViewModel().currentIndex.getValue();
            // The check throws if currentIndex has no value yet, so a value must be set before the
            // first click. With a value of 2, for example, the click sets it to 3.
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            currentIndex.setValue(((Number) value).intValue() + 1);
        }

    }
}
