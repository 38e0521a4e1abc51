/*
 * Shows a configurable what's-new page whose image, title, description and button text come from
 * resource ids in the fragment arguments. onViewCreated lets the base class wire the button first,
 * then reads the arguments and, when they exist, binds them into the template layout. Pressing the
 * button marks what's new as seen and swaps in LastPageFragment.
 */
package app.syveria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout

class WhatsInkSelectionFragment : OnBoardingPageFragment() {

    private var lastPage = true
    private var primaryButtonTextResId: Int? = null
    private var descriptionTextResId: Int? = null
    private var titleTextResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_whats_ink_selection, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle counts as the last page.
        lastPage = arguments?.getBoolean("isLastPage") ?: true
        primaryButtonTextResId = arguments?.getInt("pButtonTextId")
        descriptionTextResId = arguments?.getInt("descTextId")
        titleTextResId = arguments?.getInt("titleTextId")
        // Bundle.getInt returns a non-null Int, giving 0 for a missing key, so this block runs
        // whenever arguments exist and the three !! reads below cannot throw.
        arguments?.getInt("imageDrawableId")?.let { drawableResId ->
            with(templateLayout) {
                val buttonTextResId = primaryButtonTextResId!!
                val descriptionResId = descriptionTextResId!!
                val titleResId = titleTextResId!!
                image = AppCompatResources.getDrawable(context, drawableResId)
                title = context.getString(titleResId)
                description = context.getString(descriptionResId)
                primaryButtonText = context.getString(buttonTextResId)
                bindViews()
            }
        }
    }

    override fun setupPrimaryButton() {
        templateLayout.primaryButton.apply {
            setOnClickListener {
                // Marked before the transaction, so the seen state is stored even if Back later
                // undoes the page switch.
                getOnBoardingViewModel().markWhatsNewSeen()
                // The entry is named "galdaTraSetup", as on the semantic ink page, and the new
                // page is tagged "ok".
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    .replace(R.id.pageFragState, LastPageFragment(), "ok")
                    .addToBackStack("galdaTraSetup")
                    .commit()
            }
        }
    }
}
