/*
 * Builds the experience program onboarding page. The description gets a colored, tappable link
 * span, a consent checkbox starts checked, and analytics is switched on as soon as the view is
 * created. On phones a ConstraintSet re-anchors the primary button under the description, while on
 * tablets setupPrimaryButton zeroes the button margins. The base class calls setupPrimaryButton
 * from onViewCreated, after onCreateView has set _templateLayout.
 */
package app.syveria

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsHelper
import app.ui.TaggedClickListener
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout
import signup.ConsentCheckListener

open class ExperienceProgramFragment : OnBoardingPageFragment() {

    /**
     * Lazy, so the controller is looked up on first navigation, after the fragment is attached to
     * its nav host, and then cached in value.
     */
    private val navController = lazy { findNavController() }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_experience_program_page, container, false)
        _templateLayout = view as RenreriaTemplateLayout
        val text = (getString(R.string.experience_program_description_first) +
                getString(R.string.experience_program_description_second))
        val clickableText = getString(R.string.experience_program_descrition_link)
        // The link string is searched inside the joined description, so both spans cover exactly
        // the characters where it first appears.
        val linkTextIndex = text.indexOf(clickableText)
        val ss = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.bambooBlue)),
                linkTextIndex,
                linkTextIndex + clickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                SyveriaLinkSpan(this@ExperienceProgramFragment),
                linkTextIndex,
                linkTextIndex + clickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        templateLayout.descriptionTextView.text = ss
        // Without LinkMovementMethod, taps never reach the SyveriaLinkSpan.
        templateLayout.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        templateLayout.descriptionTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        enableCheckbox()
        initializeAnalytics()
        // Runs only when the isTablet resource is false; tablets keep the button constraints from
        // the layout file.
        if (!resources.getBoolean(R.bool.isTablet)) {
            val parentLayout = templateLayout.findViewById<View>(R.id.renreriaTemplateLayout) as ConstraintLayout
            val constraintSet = ConstraintSet().apply {
                val button = templateLayout.primaryButton
                // The margin is zeroed before clone, which reads the children's current layout
                // params into the set; the connect below then supplies the gap.
                val params = (button.layoutParams as ViewGroup.MarginLayoutParams)
                params.topMargin = 0
                clone(parentLayout)
                // On phones the button sits directly below the description instead of the bottom edge
                connect(
                    button.id,
                    ConstraintSet.TOP,
                    templateLayout.descriptionScrollView.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimension(R.dimen.renreriaTemplateTextButtonPadding).toInt()
                )
                // Dropping the bottom constraint leaves the button hanging from the description
                // alone rather than held between two anchors.
                clear(button.id, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(parentLayout)
        }
        return view
    }

    private fun initializeAnalytics() {
        AnalyticsHelper.getInstance()
        AnalyticsHelper.setEnabled(true)
        with(requireContext()) {
            // The preferences file is named after the package plus ".pref"; apply stores the true
            // value asynchronously.
            val prefs = getSharedPreferences(packageName + ".pref", Context.MODE_PRIVATE)
            prefs.edit().putBoolean("keyGoogleAnalyticsEnabled", true).apply()
        }
    }

    private fun enableCheckbox() {
        templateLayout.descriptionCheckbox.apply {
            isVisible = true
            // The listener is attached before isChecked becomes true, so a box that starts
            // unchecked reports that change to ConsentCheckListener.
            setOnCheckedChangeListener(ConsentCheckListener(2, this@ExperienceProgramFragment))
            isChecked = true
        }
    }


    override fun setupPrimaryButton() {
        templateLayout.primaryButton.apply {
            text = getString(R.string.next)
            if (this@ExperienceProgramFragment.resources.getBoolean(R.bool.isTablet)) {
                // On tablets the button and its holder lose all margins; btnHolder may be null,
                // hence the safe call.
                updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, 0) }
                templateLayout.btnHolder?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }
            setOnClickListener {
                openEula()
            }
        }
        // In the pager Next moves to the last page (this replaces the listener above); the
        // description's link still opens the program's terms.
        templateLayout.primaryButton.setOnClickListener(TaggedClickListener(14, this))
    }

    /**
     * Open so a subclass can send the link elsewhere; by default it navigates from the pages
     * fragment to the EULA screen.
     */
    open fun openEula() {
        navController.value.navigate(R.id.action_onBoardingPagesFragment_to_EULAContentFragment)
    }
}
