/*
 * Shows the splash layout, subscribes a navigation observer to the view model's state, marks a
 * shared counter busy and starts a load task. The lazy fields put off building the preferences
 * store, view model and navigation until first read, because requireContext and activity only work
 * once the fragment is attached.
 */
package com.renreria.notes.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.nimbus.CallbackObserver
import app.constants.AppConstants
import com.renreria.notes.R
import navigation2.NavigationFactory
import navigationimpl.SplashNavigation
import prefs.PreferencesStore
import splash.navigation.SplashNavigationObserver
import splash.viewmodel.SplashLoadTask
import splash.viewmodel.SplashViewModel

class SplashFragment() : Fragment() {

    companion object {
        const val INITIAL_STATE = 0

        const val defaultIndex = 0
    }

    @JvmField
    val appPreferences: Lazy<PreferencesStore> = lazy {
        // Reading this before the fragment is attached makes requireContext throw.
        PreferencesStore(requireContext())
    }

    private val viewModel: Lazy<SplashViewModel> = lazy {
        // Scoped to this fragment, so the same view model outlives view recreation and
        // configuration changes.
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    // Resolved through the hosting activity; used by the splash navigation observer.
    @JvmField
    val navController: Lazy<SplashNavigation> = lazy {
        (activity as NavigationFactory).provide(SplashNavigation::class.java) as SplashNavigation
    }

    private val observers = mutableMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.splash_screen_layout, container, false)
        // Tied to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        viewModel.value.state.observe(viewLifecycleOwner, CallbackObserver(6, SplashNavigationObserver(this)))

        // Held busy while the splash is shown; the navigation observer decrements it.
        AppConstants.defaults.increment()
        // Started after the increment, so the observer's decrement cannot come first.
        SplashLoadTask(viewModel.value).start()
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observers.clear()
    }

}
