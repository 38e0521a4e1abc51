package app.syveria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout

class GaldaTraPageFragment : OnBoardingPageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_semantic_ink_page, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        return view
    }

    override fun setupPrimaryButton() {
        templateLayout.primaryButton.setOnClickListener {
            // Replaces the page in the pageFragState container. Back returns here, since the entry
            // is named "galdaTraSetup". The slide animations apply only going forward.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                .replace(R.id.pageFragState, LastPageFragment(), "lastPage")
                .addToBackStack("galdaTraSetup")
                .commit()
        }
        // In the pager the account page is the next index; this replaces the swap above.
        templateLayout.primaryButton.setOnClickListener {
            getOnBoardingViewModel().currentIndex.value = 3
        }
    }
}
