/*
 * Hosts the library screen. It builds its view binding by hand, installs the toolbar as the
 * support action bar, and sets up the navigation panel, adding a drawer toggle only when the panel
 * is a drawer. It then connects activity-scoped view model LiveData to handler objects. The calls
 * depend on each other's order: onCreateView fills the binding that onViewCreated and setupDrawer
 * read, and onActivityCreated assigns the lateinit view models that the toggle callbacks,
 * onActivityResult and onRalbeTroEvent use. onDestroyView drops every view reference, and the next
 * onViewCreated rebuilds them.
 */
package com.renreria.notes.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.auth.AuthenticationViewModel
import layouts.ContentBinding
import app.drawer.DrawerNavigationClickListener
import androidx.appcompat.app.ActionBar as ToolbarController
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import app.sync.SyncViewModel
import app.ink.listenForRalbeTro as setRalbeTroListener
import app.ink.showIndicatorMessage
import app.ui.TaggedClickListener
import app.ui2.ObserverAdapter
import app.ui2.ObserverAdapter as ObserverAdapter2
import com.renreria.notes.R
import navigation2.NavigationFactory as AppNavigator
import playback.PlaybackListener as LibraryNavController
import com.renreria.notes.library.navigation.panel.LibraryNavigationDrawer
import app.library.navigation.TopicListView as LibraryNavigationView
import app.ralbetro.DialogEvent
import com.renreria.notes.uicommon.views.LoadingView
import library.observers.DrawerLockHandler
import library.observers.IndexedObserver
import library.observers.LoadingVisibilityHandler
import library.observers.LoginStateAction
import library.observers.NavigationRailExpandObserver
import library.observers.NoteIdAction
import library.observers.SyncStateHandler
import library.observers.RalbeTroHandler
import library.observers.RalbeTroToolbarHandler
import library.observers.ItemIdActionHandler
import library.observers.ItemIdClearHandler
import library.observers.ToolbarBackHandler
import library.observers.TopicDeletedAction
import library.observers.TopicDisplayHandler
import library.observers.TopicIdsSelectedAction
import library.observers.TopicSelectionHandler
import library.observers.TopicUpdatedAction
import library.observers.TopicsListHandler
import library.observers.UserStateChangedAction
import navigation.NavViewModel
import navigation.NavViewModelFactory
import notes.viewmodel.NoteViewModel2
import notes.viewmodel.TopicViewModel
import prefs.PreferencesStore
import prefs.RalbeTro
import solver.LibraryBinding
import editor.NoteCreator

class LibraryFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code reads it through binding, which
     * throws outside that window.
     */
    private var fragmentBinding: LibraryBinding? = null
    @JvmField
    var drawerLayout: DrawerLayout? = null
    @JvmField
    var actionBar: ToolbarController? = null
    @JvmField
    var navigationView: LibraryNavigationView? = null

    @JvmField
    val navControllerLazy = lazy {
        // Throws ClassCastException on first access if the host activity is not an AppNavigator.
        val factory = activity as AppNavigator
        factory.provide(LibraryNavController::class.java) as LibraryNavController
    }

    /**
     * Looked up lazily, so the search runs only once the activity's nav host exists. The
     * controller then stays cached for the lifetime of this fragment instance.
     */
    private val navHostControllerLazy = lazy {
        Navigation.findNavController(requireActivity(), R.id.libraryNavHostFragment)
    }

    /**
     * These four are assigned in onActivityCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationViewModel: AuthenticationViewModel
    lateinit var navigationViewModel: NavViewModel
    lateinit var topicsViewModel: TopicViewModel
    lateinit var noteViewModel: NoteViewModel2

    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Starts new notes from the navigation panel's new-note button.
     */
    val noteCreator = lazy { NoteCreator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so a dismissal is caught whenever the
        // tip shows. The tag must match the one in showRalbeTro and onRalbeTroEvent.
        setRalbeTroListener("com.renreria.notes.ralbeTro.topics", ::onRalbeTroEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_library, container, false)
        // Tracks the first required view not found, so the exception names it. Example: if
        // contentLibraryLayout exists but libraryNavigationView does not, missingId becomes
        // libraryNavigationView.
        var missingId = R.id.contentLibraryLayout
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.contentLibraryLayout)
        if (contentView != null) {
            // Inside the content layout the toolbar is checked first, then the loading indicator.
            // If the toolbar is found but the indicator is not, the exception names
            // loadingIndicator.
            var missingContentId = R.id.libraryToolbar
            var content: ContentBinding? = null
            val toolbar = ViewBindings.findChildViewById<View>(contentView, R.id.libraryToolbar) as Toolbar?
            if (toolbar != null) {
                missingContentId = R.id.loadingIndicator
                val loadingView = ViewBindings.findChildViewById<View>(contentView, R.id.loadingIndicator) as LoadingView?
                if (loadingView != null) {
                    content = ContentBinding(contentView as ConstraintLayout, toolbar, loadingView)
                }
            }
            if (content == null) {
                val resourceName = contentView.resources.getResourceName(missingContentId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val navigationView = ViewBindings.findChildViewById<View>(view, R.id.libraryNavigationView)
            if (navigationView != null) {
                // The inflated root is passed twice, once of them as the view that onViewCreated
                // later casts to DrawerLayout.
                fragmentBinding = LibraryBinding(view, content, view, navigationView)
                // binding.root reads the fragmentBinding assigned on the line above.
                return binding.root
            }
            // Reached only when the content layout is complete but the navigation view is absent.
            missingId = R.id.libraryNavigationView
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Clears every view-bound reference so the fragment does not keep a destroyed hierarchy alive
     * across back-stack changes.
     */
    override fun onDestroyView() {
        fragmentBinding = null
        actionBar = null
        navigationView = null
        drawerLayout = null
        drawerToggle = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as ToolbarActivity
        // actionBar is read only after setSupportActionBar, so it wraps this toolbar.
        activity.setSupportActionBar(binding.contentLibraryLayout.libraryToolbar)
        actionBar = activity.supportActionBar
        // Throws if the bound view is not a LibraryNavigationView.
        navigationView = binding.libraryNavigationView as LibraryNavigationView
        // Only the drawer variant gets a DrawerLayout and a toggle. setupDrawer runs after
        // drawerLayout is set because the toggle is built from it.
        if (navigationView is LibraryNavigationDrawer) {
            drawerLayout = binding.drawerLayout as DrawerLayout
            setupDrawer()
        }
        navigationView?.let {
            it.setClickListeners(clickListeners)
            it.setOnTopicClickListener(TopicSelectionHandler(this))

            // requireArguments throws when the fragment has no arguments; -1 means no earlier
            // selection to restore.
            val undefinedTopic = requireArguments().getInt("lastSelectedViewId", -1)
            if (undefinedTopic != -1) {
                it.setSelectedView(undefinedTopic)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity share this instance. The
        // factory receives the saved state and a PreferencesStore.
        navigationViewModel = ViewModelProvider(requireActivity(), NavViewModelFactory(requireActivity(),
                PreferencesStore(requireContext()), savedInstanceState)).get(NavViewModel::class.java)
        topicsViewModel = ViewModelProvider(requireActivity()).get(TopicViewModel::class.java)
        noteViewModel = ViewModelProvider(requireActivity()).get(NoteViewModel2::class.java)
        authenticationViewModel = ViewModelProvider(requireActivity()).get(AuthenticationViewModel::class.java)
        val syncViewModel = ViewModelProvider(requireActivity()).get(SyncViewModel::class.java)

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onActivityCreated.
        syncViewModel.syncStatusData.observe(viewLifecycleOwner, ObserverAdapter(21, SyncStateHandler(this)))

        navigationViewModel.apply {

            // The topics tip: RalbeTroHandler anchors it to the rail's button or the drawer's item.
            navigationEvents.observe(viewLifecycleOwner, ObserverAdapter(25, RalbeTroHandler(this@LibraryFragment)))

            loading.observe(viewLifecycleOwner, ObserverAdapter2(29, LoadingVisibilityHandler(this@LibraryFragment)))

            dismissEvents.observe(viewLifecycleOwner, ObserverAdapter(26, TopicDisplayHandler(this@LibraryFragment)))

            timestampEvents.observe(viewLifecycleOwner, IndexedObserver(0, ItemIdActionHandler(this@LibraryFragment)))

            noteOpenEvents.observe(viewLifecycleOwner, ObserverAdapter(26, ItemIdClearHandler(this@LibraryFragment)))

            navRailExpandedState.observe(viewLifecycleOwner, NavigationRailExpandObserver(this@LibraryFragment))

            childScreenOpen.observe(viewLifecycleOwner, ObserverAdapter(27, RalbeTroToolbarHandler(this@LibraryFragment)))

            canUndo.observe(viewLifecycleOwner, IndexedObserver(1, ToolbarBackHandler(this@LibraryFragment)))

            offlineState.observe(viewLifecycleOwner, ObserverAdapter(28, ToolbarBackHandler(this@LibraryFragment)))

            // The drawer lock observer on topicsVisibleLive is added only when a drawer exists.
            if (navigationView is LibraryNavigationDrawer) topicsVisibleLive.observe(viewLifecycleOwner,
                ObserverAdapter(25, DrawerLockHandler(this@LibraryFragment)))

            canRedo.observe(viewLifecycleOwner, IndexedObserver(2, DrawerLockHandler(this@LibraryFragment)))
        }

        topicsViewModel.apply {
            topics.observe(viewLifecycleOwner, ObserverAdapter(29, TopicsListHandler(this@LibraryFragment)))
            selectedTopic.observe(viewLifecycleOwner, ObserverAdapter2(25, TopicSelectionHandler(this@LibraryFragment)))
            topicUpdate.observe(viewLifecycleOwner, ObserverAdapter(22, TopicUpdatedAction(this@LibraryFragment)))
            topicRemoval.observe(viewLifecycleOwner, ObserverAdapter2(26, TopicDeletedAction(this@LibraryFragment)))
            noteIds.observe(viewLifecycleOwner, ObserverAdapter(23, TopicIdsSelectedAction(this@LibraryFragment)))
            noteId.observe(viewLifecycleOwner, ObserverAdapter2(27, NoteIdAction(this@LibraryFragment)))
        }

        // Two separate observers run on each change of loggedIn.
        authenticationViewModel.loggedIn.observe(viewLifecycleOwner, ObserverAdapter(24, LoginStateAction(this)))
        authenticationViewModel.loggedIn.observe(viewLifecycleOwner, ObserverAdapter2(28, UserStateChangedAction(this)))

        // Drives the drawer from errorFlag: true opens it from the start edge, false closes all
        // drawers. The toggle callbacks write errorFlag back, so the flag and the drawer stay in
        // step.
        navigationViewModel.errorFlag.observe(viewLifecycleOwner, { error ->
            if (error) {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
            else {
                drawerLayout?.closeDrawers()
            }
        })

        // Called after every observer is registered, so the loaded topics reach TopicsListHandler.
        topicsViewModel.loadTopics()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When onLoginResult returns true and the search screen is the current destination, that
        // screen is popped so the user returns to the library.
        if (authenticationViewModel.onLoginResult(requestCode, resultCode)) {
            val navControllerSearch = navController.currentDestination
            if (navControllerSearch?.id == R.id.librarySearchFragment) {
                navController.popBackStack()
            }
        }
    }

    fun setupDrawer() {
        // Drawer open and close are mirrored into errorFlag (the drawer's open state) as true and
        // false. No content description resources are given for the open and closed states (0).
        val toggle = object : ActionBarDrawerToggle(requireActivity(), drawerLayout, binding.contentLibraryLayout.libraryToolbar, 0, 0) {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                navigationViewModel.errorFlag.value = true
            }

            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                navigationViewModel.errorFlag.value = false
            }
        }.also { it.toolbarNavigationClickListener = DrawerNavigationClickListener(9, this) }

        drawerLayout?.addDrawerListener(toggle)
        // Aligns the toggle indicator with the drawer's current open state; without this call it
        // would show the closed state until the first drawer event.
        toggle.syncState()
        drawerToggle = toggle
    }

    /**
     * anchorViewId selects the parent view, and iconImageView inside it is the target. The tag
     * matches the one registered in onCreate, so dismissing the tip is recorded.
     */
    fun showRalbeTro(anchorViewId: Int) {
        showIndicatorMessage(
            "com.renreria.notes.ralbeTro.topics", R.string.ralbetro_topics_text,
            targetViewId = R.id.iconImageView, parentViewId = anchorViewId
        )
    }

    /**
     * Throws whenever it is read outside the window between onCreateView and onDestroyView.
     */
    val binding: LibraryBinding
        get() = fragmentBinding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Initialised when the fragment is constructed and handed to the navigation view in each
     * onViewCreated.
     */
    private val clickListeners = TaggedClickListener(7, this)

    /**
     * Resolves navHostControllerLazy on first use.
     */
    val navController: NavController
        get() = navHostControllerLazy.value

    private fun onRalbeTroEvent(tag: String, event: DialogEvent) {
        // Tip is marked displayed only on dismissal and only for this tag, which must match the
        // one used in onCreate and showRalbeTro; other events leave it unmarked.
        if (tag == "com.renreria.notes.ralbeTro.topics" && event === DialogEvent.DIALOG_DISMISSED) {
            // navigationViewModel is lateinit, so this relies on onActivityCreated having run
            // before the tip can be dismissed.
            navigationViewModel.appPreferences.markRalbeTroDisplayed(RalbeTro.TOPICS)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        const val COMPANION_STUB = 0
    }

}
