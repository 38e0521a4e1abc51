package app.syveria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout

class LastPageFragment : OnBoardingPageFragment() {

    /**
     * This runs after onViewCreated, so the base class has already set the view model. Completion
     * is recorded as soon as this page is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(getOnBoardingViewModel()) {
            preferences.prefs.edit().putBoolean("keyOnBoardingCompleted", true).apply()
            // The analytics (experience program) page comes before this one in both flows, so
            // the next start goes to the library rather than to what's new.
            preferences.prefs.edit().putBoolean("keyAnalyticsSeen", true).apply()
            markWhatsNewSeen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_last_page, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        return view
    }

    override fun setupPrimaryButton() {
        templateLayout.primaryButton.apply {
            // getInt gives 0 for a missing key. When arguments exist, they must carry a valid
            // resource id. With no arguments, the layout's text stays.
            arguments?.getInt("buttonTextResId")?.let { text = getString(it) }
            setOnClickListener {
                // Completes the flow; the hosting pages fragment then leaves it.
                getOnBoardingViewModel().hasItems.value = true
            }
        }
    }
}
