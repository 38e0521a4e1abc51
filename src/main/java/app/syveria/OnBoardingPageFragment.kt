/*
 * Base for onboarding pages: subclasses inflate a RenreriaTemplateLayout into _templateLayout.
 * onViewCreated then fetches the WhatsNewViewModel scoped to the parent fragment, so sibling pages
 * share one instance, and only afterwards calls setupPrimaryButton.
 */
package app.syveria

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout
import whatsnew.WhatsNewViewModel

abstract class OnBoardingPageFragment : Fragment() {

    var _templateLayout: RenreriaTemplateLayout? = null
    private lateinit var onBoardingViewModel: WhatsNewViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        _templateLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBoardingViewModel = ViewModelProvider((parentFragment as Fragment)).get(WhatsNewViewModel::class.java)

        setupPrimaryButton()
    }

    abstract fun setupPrimaryButton()

    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    val templateLayout: RenreriaTemplateLayout
        get() = _templateLayout ?: throw IllegalArgumentException("Template layout not initialized!")

    fun getOnBoardingViewModel() = onBoardingViewModel

}
