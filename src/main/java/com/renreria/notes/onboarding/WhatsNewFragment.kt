/*
 * Builds the "what's new" onboarding pager. A lazily built page list starts with one image-import
 * page. That page is dropped when the stored seen flag is set, and a FinalPageFragment is put in
 * front when the analytics flag is unset. onViewCreated settles that list and hands it to the
 * ViewPager2 adapter and the tab indicator. onActivityCreated ties the view model's current index
 * to the pager and its hasItems flag to the navigation host. The focus listener is registered only
 * between onResume and onPause, and the adapter is detached in onDestroyView.
 */
package com.renreria.notes.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.FocusChangeListener
import app.onboarding.OnBoardingView
import app.onboarding.PageChangeCallback
import app.callbacks.DisableTabCallback
import app.syveria.FinalPageFragment
import app.syveria.WhatsInkSelectionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renreria.notes.R
import navigation2.NavigationFactory
import paging.OnBoardingPagerAdapter
import prefs.PreferencesStore
import whatsnew.WhatsNewViewModel

class WhatsNewFragment : Fragment() {
    /**
     * Assigned in onViewCreated; ViewModelProvider(this) yields the same instance as the local one
     * fetched in onActivityCreated, since both use this fragment as the owner.
     */
    lateinit var viewModel: WhatsNewViewModel
    private val prefs by lazy {
        PreferencesStore(requireContext())
    }
    /**
     * The cast throws ClassCastException on first use if the host activity does not implement
     * NavigationFactory.
     */
    private val navController: OnBoardingView by lazy {
        (activity as NavigationFactory).provide(OnBoardingView::class.java) as OnBoardingView
    }
    private val isTablet by lazy {
        resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Held by the fragment rather than its view, so the list and any edits made to it outlive a
     * view recreation.
     */
    private val pages: MutableList<Fragment> by lazy {
        // a single page presenting image import
        mutableListOf<Fragment>(
            WhatsInkSelectionFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(
                            "imageDrawableId",
                            if (isTablet) {
                                R.drawable.ic_imagepage_tablet
                            } else {
                                R.drawable.ic_imagepage_phone
                            },
                        )
                        putInt("pButtonTextId", R.string.ok)
                        putInt("descTextId", R.string.image_import_whatsnew_text)
                        putInt("titleTextId", R.string.image_import_title)
                        putBoolean("isLastPage", true)
                    }
            },
        )
    }

    private val focusListener by lazy {
        FocusChangeListener(0, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val onBoardingViewModel = ViewModelProvider(this).get(WhatsNewViewModel::class.java)
        // The pager moves only when the index differs, so an index matching the shown page
        // triggers no extra page change.
        onBoardingViewModel.currentIndex.observe(viewLifecycleOwner) { currentPage ->
            val pager = requireView().findViewById<ViewPager2>(R.id.onBoardingPager)
            if (pager.currentItem != currentPage) {
                pager.currentItem = currentPage
            }
        }
        onBoardingViewModel.hasItems.observe(viewLifecycleOwner) { isCompleted ->
            if (isCompleted) {
                navController.showPages()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.onboarding_pages_fragment, container, false)

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view still exists, so requireView does not
        // throw here.
        requireView().findViewById<ViewPager2>(R.id.onBoardingPager).adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removes the same lazy listener instance that onResume added, so removal matches the
        // registration.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
    }

    override fun onResume() {
        super.onResume()
        // Requesting and then clearing focus on the pager's focused child drops focus from it
        // before the global listener is attached.
        view?.findViewById<ViewPager2>(R.id.onBoardingPager)?.focusedChild?.let {
            it.requestFocus()
            it.clearFocus()
        }
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel = ViewModelProvider(this).get(WhatsNewViewModel::class.java)
        // When the flag is set, the image-import page is removed, leaving the list empty unless
        // the analytics page is added below.
        if (prefs.prefs.getBoolean("keyWhatsNewSeen1.12", false)) {
            pages.clear()
        }
        // The none check keeps a second FinalPageFragment out when the view is created again and
        // the list already holds one.
        if (!prefs.prefs.getBoolean("keyAnalyticsSeen", false) && pages.none { it is FinalPageFragment }) {
            pages.add(
                0,
                FinalPageFragment().apply {
                    // Evaluated inside apply, before add runs. With a cleared list it is true and
                    // the final page becomes the only page. Otherwise it is false, and the final
                    // page sits at index 0 ahead of the image page, giving two pages.
                    val onLastPage = pages.isEmpty()
                    arguments =
                        Bundle().apply {
                            putBoolean("isLastPage", onLastPage)
                        }
                },
            )
        }
        val pager = requireView().findViewById<ViewPager2>(R.id.onBoardingPager)
        with(pager) {
            adapter =
                OnBoardingPagerAdapter(
                    this@WhatsNewFragment,
                    pages,
                )
            isUserInputEnabled = true
            // keep the pager's inner view from taking focus
            getChildAt(INITIAL_PAGE).apply {
                this.isFocusable = false
                this.isFocusableInTouchMode = false
            }
            registerOnPageChangeCallback(PageChangeCallback(this@WhatsNewFragment))
        }
        val tabLayout = requireView().findViewById<TabLayout>(R.id.onBoardingPagerIndicator)
        // Example: with one page the indicator is hidden; with two it is shown.
        tabLayout.isVisible = pages.size > 1
        TabLayoutMediator(tabLayout, pager, DisableTabCallback(5)).attach()
        // the indicator is display-only
        tabLayout.isEnabled = false
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
