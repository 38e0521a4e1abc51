package app.syveria

import app.onboarding.OnBoardingView
import com.renreria.notes.R
import navigation2.NavigationFactory

class FinalPageFragment : ExperienceProgramFragment() {

    /**
     * Lazy because the activity is null until the fragment is attached. The host activity must
     * implement NavigationFactory.
     */
    private val onBoardingNavController = lazy {
        (activity as NavigationFactory).provide(OnBoardingView::class.java) as OnBoardingView
    }

    companion object {
        const val defaultIndex2 = 0
    }

    override fun setupPrimaryButton() {
        // A missing argument counts as the last page. That page shows "Close", which ends what's
        // new; otherwise the button moves to the next page.
        val isLastPage = arguments?.getBoolean("isLastPage") ?: true
        templateLayout.primaryButton.apply {
            text = getString(if (isLastPage) R.string.button_close else R.string.next)
            setOnClickListener(AnalyticsClickListener(isLastPage, this@FinalPageFragment))
        }
    }

    /**
     * This hides the onboarding pages instead of opening the EULA.
     */
    override fun openEula() {
        onBoardingNavController.value.hidePages()
    }
}
