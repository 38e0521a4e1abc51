/*
 * Shows the ink-to-text onboarding page, where a dropdown offers recognition languages. After the
 * base class has bound the shared view model, onViewCreated observes its message for the view's
 * lifetime and fills the dropdown from a resource array. The primary button advances the shared
 * page index.
 */
package app.syveria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import app.ui.FragmentObserver
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout

class InkToTextPageFragment : OnBoardingPageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ink_to_text_page, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, when
        // templateLayout is no longer set.
        getOnBoardingViewModel()
            .message
            .observe(viewLifecycleOwner, FragmentObserver(4, this))

        templateLayout.dropdownButton.apply {
            // Each typed-array entry is itself an array read with getTextArray; only its last
            // element becomes the item text, so an entry of a code followed by a name shows just
            // the name. use recycles the TypedArray afterwards.
            items = this@InkToTextPageFragment.resources
                .obtainTypedArray(R.array.ink_to_text_recognition_languages)
                .use { codesAndLanguages ->
                    Array(codesAndLanguages.length()) { index ->
                        codesAndLanguages.getTextArray(index).last().toString()
                    }
                }
            selectedItemColor = ContextCompat.getColor(
                requireContext(),
                R.color.dropdown_chooser_selected_item_color
            )
            text = templateLayout.dropdownText
            setOnItemSelectedListener(LanguageChooserListener(this@InkToTextPageFragment))
        }
    }

    override fun setupPrimaryButton() {
        templateLayout.primaryButton.setOnClickListener {
            getOnBoardingViewModel().markWhatsNewSeen()
            // The back stack entry makes Back return to this page. The new page's tag is
            // "galdaTraSetup".
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                .replace(R.id.pageFragState, GaldaTraPageFragment(), "galdaTraSetup")
                .addToBackStack("inkToTextSetup")
                .commit()
        }
        // In the pager the semantic-ink page is the next index; this replaces the swap above.
        templateLayout.primaryButton.setOnClickListener {
            // The index lives in the view model shared by the sibling pages, so setting it moves
            // the pager for all of them.
            getOnBoardingViewModel().currentIndex.value = 2
        }
    }
}
