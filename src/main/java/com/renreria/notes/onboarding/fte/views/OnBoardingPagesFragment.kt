/*
 * Hosts a six-page onboarding pager that the user cannot swipe. Page moves, toast messages,
 * indicator visibility and completion all arrive as LiveData from a WhatsNewViewModel scoped to
 * this fragment. The page list is built once per fragment and given to OnBoardingPagerAdapter in
 * onViewCreated, with a tab indicator that only mirrors the position and cannot be tapped. Back
 * presses go to a callback tied to the view lifecycle. A global focus listener is added in
 * onResume and removed in onPause, so it is attached only while the fragment is resumed.
 */
package com.renreria.notes.onboarding.fte.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renreria.notes.R
import app.onboarding.FocusChangeListener
import app.onboarding.OnBoardingView
import app.ink.getCurrentPageView
import navigation2.NavigationFactory
import paging.OnBoardingPagerAdapter
import onboardingpages.OnBoardingPageChangeCallback
import onboardingpages.OnBoardingPagesFragmentArgs
import app.syveria.ExperienceProgramFragment
import app.syveria.InkToTextPageFragment
import app.syveria.SyveriaPlusLoginFragment
import app.syveria.LastPageFragment
import app.syveria.OnBoardingPageFragment
import app.syveria.GaldaTraPageFragment
import app.syveria.WelcomePageFragment
import whatsnew.WhatsNewViewModel

class OnBoardingPagesFragment : Fragment() {

    /**
     * Lazy, so onResume and onPause add and remove this same instance.
     */
    private val focusListener: ViewTreeObserver.OnGlobalFocusChangeListener by lazy{ FocusChangeListener(1, this) }
    /**
     * Resolved from the host activity on first use; the activity must implement NavigationFactory
     * or the cast throws.
     */
    private val navController: OnBoardingView by lazy {
        (activity as NavigationFactory).provide(OnBoardingView::class.java) as OnBoardingView
    }
    /**
     * Built on first access and then kept for the fragment's life; the order of the adds below is
     * the pager order, so the last page sits at index 5.
     */
    private val pages by lazy {
        ArrayList<OnBoardingPageFragment>().apply {
            add(WelcomePageFragment())
            add(InkToTextPageFragment())
            add(GaldaTraPageFragment())
            add(SyveriaPlusLoginFragment())
            add(ExperienceProgramFragment())
            // Read the navigation arguments; a missing label falls back to the page's own text
            val lastPageButtonResId = arguments?.let { args ->
                args.classLoader = OnBoardingPagesFragmentArgs::class.java.classLoader
                if (args.containsKey("destinationNavId")) args.getInt("destinationNavId")
                // Only this expression becomes the let result: the label id, or 0 when the key is
                // absent; a null arguments bundle also gives 0 through the elvis.
                if (args.containsKey("lastPageButtonLabelResId")) args.getInt("lastPageButtonLabelResId") else 0
            } ?: 0
            add(LastPageFragment().apply{
                if (lastPageButtonResId != 0) arguments = bundleOf (
                    "buttonTextResId" to lastPageButtonResId
                )
            })
        }
    }

    /**
     * Created enabled, so the dispatcher calls it while the view is alive. On the last page back
     * closes the activity; on any other page the task only goes to the background.
     */
    private val backPressCallback: OnBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Reads the pager from the view, so this only works while the view exists, which the
            // registration against viewLifecycleOwner ensures.
            when(requireView().findViewById<ViewPager2>(R.id.onBoardingPager).currentItem) {
                pager_indicator_index -> requireActivity().finish() // last page, exit from the onboarding flow
                else -> requireActivity().moveTaskToBack(true)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(WhatsNewViewModel::class.java)
        // User swiping is turned off, so this observer is what moves the pager from page to page.
        viewModel.currentIndex.observe(viewLifecycleOwner, Observer { requireView().findViewById<ViewPager2>(R.id.onBoardingPager).currentItem = it })
        viewModel.message.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
                // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not
                // shift while loading.
                requireView().findViewById<TabLayout>(R.id.onBoardingPagerIndicator).visibility = if (it) View.INVISIBLE else View.VISIBLE
        })
        // The last page completes the flow, which then leaves onboarding for the destination in
        // the arguments, or the library.
        viewModel.hasItems.observe(viewLifecycleOwner, Observer { isCompleted ->
            if (isCompleted) {
                navController.restoreState(arguments)
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.onboarding_pages_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaches the adapter while the view still exists, so the pager drops the adapter that
        // holds this fragment and its page list.
        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
    }

    override fun onResume() {
        super.onResume()
        // Focusing and then clearing focus on the current page happens before the listener is
        // added below, so neither of these two focus changes is reported to it.
        view?.findViewById<ViewPager2>(R.id.onBoardingPager)?.getCurrentPageView()?.apply {
            requestFocus()
            clearFocus()
        }
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val viewModel = ViewModelProvider(this).get(WhatsNewViewModel::class.java)

        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).adapter = OnBoardingPagerAdapter(this, pages)
        // Swipes are ignored; only currentItem changes made in code move the pager.
        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).isUserInputEnabled = false
        // The pager's first child is made unfocusable so it does not take focus itself.
        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).getChildAt(0).run {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).registerOnPageChangeCallback(OnBoardingPageChangeCallback(this))
        // A tab is made for each page but left unclickable, and the whole indicator is disabled
        // below, so it only reflects the current position.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.onBoardingPagerIndicator), requireView().findViewById<ViewPager2>(R.id.onBoardingPager)) { tab, _ ->
            tab.view.isClickable = false
        }.attach()
        requireView().findViewById<TabLayout>(R.id.onBoardingPagerIndicator).isEnabled = false
    }

    companion object {
        /**
         * Index of LastPageFragment: six pages are added, indices 0 to 5, so the last is 5; adding
         * or removing a page requires changing this.
         */
        private const val pager_indicator_index = 5
    }
}
