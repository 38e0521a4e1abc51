/*
 * Shows the terms of use as swipeable tabs, plus the privacy policy when the device language is in
 * a configured list, above an agree button and consent check boxes. onViewCreated builds the
 * document list from the first locale's language and attaches the pager and tabs. It then raises
 * the pager's minimum fling velocity through reflection, wires the listeners, and starts with the
 * agree button disabled. The footer is hidden when stored preferences show both onboarding
 * completed and the EULA accepted.
 */
package com.renreria.notes.onboarding.eula.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.TabTextCallback
import app.ui.TaggedClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renreria.notes.R
import paging.EulaDocument
import paging.OnBoardingPagerAdapter
import signup.ConsentCheckListener
import signup.TermsCheckListener

class EULAFragment : Fragment() {
    val navController by lazy { findNavController() }
    /**
     * Plain public fields; this class declares them but never reads or writes them itself.
     */
    @JvmField
    var privacyChecked = false
    @JvmField
    var termsChecked = false
    private val privacyLanguages by lazy {
        resources.getStringArray(R.array.privacy_languages)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_eula, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

       val adapter = OnBoardingPagerAdapter(
            childFragmentManager,
            lifecycle,
            // only show privacy policy on supported languages
            if (privacyLanguages.contains(
                    resources.configuration.locales[0].language
                )
            ) {
                listOf(EulaDocument.PRIVACY_POLICY, EulaDocument.TERMS_OF_USE)
            } else {
                listOf(EulaDocument.TERMS_OF_USE)
            }
        )
        requireView().findViewById<ViewPager2>(R.id.termsOfUseViewPager).adapter = adapter


        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.termsOfUseTabLayout),
            requireView().findViewById<ViewPager2>(R.id.termsOfUseViewPager),
            TabTextCallback(1, adapter, this)
        ).attach()
        val pager = requireView().findViewById<ViewPager2>(R.id.termsOfUseViewPager)
        // Reaches the private RecyclerView inside ViewPager2 by field name, then scales its
        // private minimum fling velocity. For instance, a stored 50 becomes 500, so slower flings
        // no longer change the page. getDeclaredField throws NoSuchFieldException if the bundled
        // library has no field by that name.
        ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
            isAccessible = true
        }.get(pager).also {
            (it as RecyclerView).let { recycler ->
                RecyclerView::class.java.getDeclaredField("mMinFlingVelocity")
                    .apply { isAccessible = true }
                    .let { minFlingDistance ->
                        // raise the fling threshold tenfold
                        minFlingDistance.set(
                            recycler,
                            minFlingDistance.get(recycler) as Int * 10
                        )
                    }
            }
        }



        requireView().findViewById<Button>(R.id.agreeButton).setOnClickListener(
            TaggedClickListener(13, this)
        )
        requireContext().apply {
            // Both flags must be true; a missing key reads as false, so the footer stays visible.
            if (getSharedPreferences(
                    packageName + ".pref",
                    Context.MODE_PRIVATE
                ).run {
                    getBoolean("keyOnBoardingCompleted", false) && getBoolean(
                        "keyEulaAccepted",
                        false
                    )
                }
            ) {
                requireView().findViewById<View>(R.id.footerLayout).isGone = true
            }
        }

        // only display the privacyPolicyCheckBox for supported languages
        val showCheckBox = privacyLanguages.contains(
            resources.configuration.locales[0].language
        )
        // Uses the same language test as the adapter list, so the check box is visible exactly
        // when the privacy policy tab exists.
        requireView().findViewById<CheckBox>(R.id.privacyPolicyCheckBox).isVisible =
            showCheckBox
        requireView().findViewById<CheckBox>(R.id.privacyPolicyCheckBox)
            .setOnCheckedChangeListener(
                ConsentCheckListener(1, this)
            )
        requireView().findViewById<CheckBox>(R.id.termsCheckBox).setOnCheckedChangeListener(
            TermsCheckListener(
                1, this
            )
        )
        // Starts disabled on every view creation, whatever the stored preference flags say.
        requireView().findViewById<Button>(R.id.agreeButton).isEnabled = false


    }
}
