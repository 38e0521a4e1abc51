/*
 * Shows the first onboarding page. onCreateView inflates the welcome layout into the template, and
 * setupPrimaryButton, which the base class calls once the view exists, wires the button that moves
 * the flow on.
 */
package app.syveria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.TaggedClickListener
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout

class WelcomePageFragment : OnBoardingPageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_welcome_page, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        return view
    }

    override fun setupPrimaryButton() {
        templateLayout.primaryButton.apply {
            setOnClickListener {
                // The back entry named "welcome" brings this page back on Back; the new page is
                // tagged "inkToTextSelection".
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    .replace(R.id.pageFragState, WhatsInkSelectionFragment(), "inkToTextSelection")
                    .addToBackStack("welcome")
                    .commit()
            }
        }
        // In the pager the next page is shown by moving the shared index; this replaces the swap
        // above, whose container holds pages over the pager.
        templateLayout.primaryButton.setOnClickListener(TaggedClickListener(16, this))
    }
}
