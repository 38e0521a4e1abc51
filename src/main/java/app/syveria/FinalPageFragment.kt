package app.syveria

import app.onboarding.OnBoardingNavController
import com.renreria.notes.R
import navigation2.AppNavigator

class FinalPageFragment : ExperienceProgramFragment() {

    /**
     * Lazy because the activity is null until the fragment is attached. The host activity must
     * implement AppNavigator.
     */
    private val onBoardingNavController = lazy {
        (activity as AppNavigator).provide(OnBoardingNavController::class.java) as OnBoardingNavController
    }

    override fun setupPrimaryButton() {
        // A missing argument counts as the last page. That page shows "Close" and its button does
        // nothing.
        val isLastPage = arguments?.getBoolean("isLastPage") ?: true
        templateLayout.primaryButton.apply {
            text = getString(if (isLastPage) R.string.button_close else R.string.next)
            setOnClickListener {
                if (!isLastPage) {
                    openEula()
                }
            }
        }
    }

    /**
     * This hides the onboarding pages instead of opening the EULA.
     */
    override fun openEula() {
        onBoardingNavController.value.hidePages()
    }
}
