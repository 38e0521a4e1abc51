/*
 * Provides the shared base for the library list screens. It builds a grid RecyclerView with a
 * selection tracker, connects view-model LiveData to dialogs, the sort menu, the column count and
 * scrolling, and leaves the adapter, rename, delete, menus and sort persistence to subclasses.
 * Setup happens in onActivityCreated, which needs the view to exist because it looks up views
 * through findCachedView. It creates the view models, then the observers, layout manager, adapter
 * and tracker, in that order. The options menu is rebuilt from the selection size on each
 * selection change. onDestroyView drops the adapter, the layout manager and the view cache.
 */
package library

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.library.SelectableListAdapter
import app.analytics.AnalyticsHelper
import app.ui2.BaseExportFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renreria.notes.R
import com.renreria.notes.library.fragment.LibraryNotesFragment
import com.renreria.notes.library.fragment.LibraryTopicsFragment
import com.renreria.notes.library.view.SortMenuView
import library.viewmodel.LibraryViewModel
import library.viewmodel.LibraryViewModel.LibrarySelectionAction as LibraryShortcut
import library.viewmodel.LibraryViewModelFactory
import library.viewmodel.SortTypePersistence
import com.renreria.notes.uicommon.input.KeyShortcut
import conflicts.ConflictsViewModel
import app.document.NoteSyncRepository
import app.document.SortOrder
import decoration.GridSpacingDecoration
import app.ralbetro.DialogButtonClick
import app.ralbetro.DialogResultListener
import navigation.NavViewModel
import navigation.NavViewModelFactory
import app.ink.spline.NoteUtils
import notes.viewmodel.NoteViewModel2
import notes.viewmodel.TopicViewModel
import popup.SortMenuSlots
import prefs.PreferencesStore
import prefs.RalbeTro
import app.receiver.DateChangeReceiver
import selection.ItemDetailsLookup
import selection.ItemKeyProvider
import app.library.listeners.DialogDismissListener
import app.library.listeners.PopupDismissListener
import app.library.listeners.SortOptionListener
import app.sync.SyncViewModel
import app.ink.getTooltipText as getResourceText
import app.ink.hideKeyboard
import app.ink.attachShortcut

abstract class LibraryBaseFragment : BaseExportFragment() {

    /**
     * Request code given to startActivityForResult for the document picker opened by the import
     * menu item; results for that picker arrive under this value.
     */
    protected val REQUEST_IMPORT = 1004

    /**
     * Created in initViewModels with a factory scoped to this fragment; reading it before
     * onActivityCreated throws because it is lateinit.
     */
    lateinit var libraryViewModel: LibraryViewModel
    /**
     * Scoped to the activity, so the rail-expanded flag, status message, loading state and
     * selected id are shared with the activity's other fragments.
     */
    lateinit var navigationViewModel: NavViewModel
    /**
     * Activity-scoped and created on first access, which must come while the fragment is attached
     * because requireActivity throws otherwise.
     */
    val noteViewModel: NoteViewModel2 by lazy {
        ViewModelProvider(requireActivity())[NoteViewModel2::class.java]
    }
    val picViewModel: TopicViewModel by lazy {
        ViewModelProvider(requireActivity())[TopicViewModel::class.java]
    }
    val syncViewModel: SyncViewModel by lazy {
        ViewModelProvider(requireActivity())[SyncViewModel::class.java]
    }

    /**
     * Only its resolving flag is used here: the sync observer sets it to false when the sync
     * status reaches 0, 3 or 4.
     */
    val selectionViewModel: ConflictsViewModel by lazy {
        ViewModelProvider(requireActivity())[ConflictsViewModel::class.java]
    }
    /**
     * Lazy because it needs a context; added to the recycler as an item decoration in
     * onActivityCreated.
     */
    private val selectionAdapterHelper: GridSpacingDecoration by lazy {
        GridSpacingDecoration(
            requireContext()
        )
    }
    /**
     * Set in onActivityCreated and cleared in onDestroyView together with adapter, so code that
     * reaches the grid must run while the view exists.
     */
    private var layoutManager: GridLayoutManager? = null
    /**
     * Read through getAdapter, which throws while this is null.
     */
    private var adapter: SelectableListAdapter? = null
    /**
     * Current grid column count. The rail observer compares against it so it only relays out when
     * the count really changes.
     */
    var columnSpan = 0


    /**
     * Items of view type 0 fill a whole row and every other type takes one cell. With columnSpan
     * 3, a type-0 item spans 3 cells and a regular item spans 1.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getAdapter().getItemViewType(position)) {
                    0 -> columnSpan
                    else -> 1
                }
            }
        }
    /**
     * Fires on every selection change. It invalidates the options menu, because
     * onPrepareOptionsMenu reads the selection size. With exactly one item selected, it posts
     * INK_TO_TEXT to showRalbeTro unless the preferences record that RalbeTro as already
     * displayed.
     */
    private val selectionObserver = object : SelectionTracker.SelectionObserver<Long>() {
        override fun onSelectionChanged() {
            requireActivity().invalidateOptionsMenu()
            val numSelected = getAdapter().getSelection().size
            val viewModel = libraryViewModel
            if (numSelected == 1) {
                if (!viewModel.appPreferences.isRalbeTroDisplayed(RalbeTro.INK_TO_TEXT)) {
                    viewModel.showRalbeTro.postValue(RalbeTro.INK_TO_TEXT)
                }
            }
        }
    }
    /**
     * Registered in onResume and unregistered in onPause, so date changes reach this screen only
     * while it is resumed.
     */
    private val dateChangeReceiver: DateChangeReceiver = DateChangedListener(this)

    /**
     * Registered as the default network callback in onActivityCreated and removed in
     * onDestroyView. When a network is lost, the callback checks whether any connection remains.
     * Only if none does, it sets sync status 4, one of the values that stop the refresh spinner in
     * observeViewModels.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
        }

        override fun onLost(network: Network) {
            if (!NoteUtils.hasInternetConnection(requireContext())) {
                syncViewModel.setSyncStatus(4)
            }
        }
    }
    /**
     * Built from the application context; used during setup to write -1 under keyLockedNote.
     */
    private val preferencesHelper by lazy { PreferencesStore(requireContext().applicationContext) }
    private val connectivityManager by lazy {
        requireContext()
            .getSystemService(ConnectivityManager::class.java)
    }
    val analytics = AnalyticsHelper.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Registered with this fragment as lifecycle owner, so the dispatcher enables the callback
        // only while the fragment is started and removes it when the fragment is destroyed.
        val listener = LibraryBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, listener)
    }

    /**
     * Called once per view in onActivityCreated, after the layout manager exists and before the
     * selection tracker is built.
     */
    abstract fun createAdapter(): SelectableListAdapter
    /**
     * Called from onActivityCreated before the adapter is created. The observers are bound to the
     * view lifecycle, and LiveData delivers values only once that lifecycle is started, by which
     * point getAdapter succeeds.
     */
    open fun observeViewModels() {
        // Status 1 refreshes the notes, and 0, 3 and 4 end resolving and stop the pull-to-refresh
        // spinner. Any other value, including null, does nothing.
        syncViewModel.syncStatusData.observe(viewLifecycleOwner) { progress: Int? ->
            when (progress) {
                1 -> noteViewModel.refreshNotes()

                0,
                3,
                4,
                -> {
                    selectionViewModel.resolving = false
                    findCachedView<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                }
            }
        }

        // Only true values act; false values are ignored here and by the rename observer below.
        libraryViewModel.deleteDialogPresented.observe(viewLifecycleOwner) { isPresented: Boolean ->
            if (isPresented){
                showDeleteDialog()
            }
        }

        libraryViewModel.renameDialogPresented.observe(viewLifecycleOwner)
        { isPresented: Boolean ->
            if (isPresented){
                AnalyticsHelper.getInstance().trackEvent("Rename Started")
                showRenameDialog()
            }
        }

        libraryViewModel.sortingDialogVisible.observe(
            viewLifecycleOwner
        ) { isPresented: Boolean ->
            if (isPresented) {
                // The anchor is searched from the root view, so a sort view outside this
                // fragment's own layout is still found.
                val sortView = view?.rootView?.findViewById<View>(R.id.sort)
                if (sortView != null) {
                    showSortMenu(sortView, this@LibraryBaseFragment)
                } else {
                    //Wait for the layout to be fully ready
                    view?.let {
                        // When no sort view is found yet, the view and this fragment are handed to
                        // a ViewReadyListener on the view's next global layout pass.
                        it.viewTreeObserver.addOnGlobalLayoutListener(
                            ViewReadyListener(it, this@LibraryBaseFragment)
                        )
                    }
                }
            }
        }

        // An expanded rail selects library_columns_span_shrunken and a collapsed one selects
        // library_columns_span. Because spanSizeLookup reads columnSpan, the whole adapter is
        // rebound after spanCount changes, so full-row items take the new width. If both resources
        // hold the same number, nothing changes.
        navigationViewModel.navRailExpandedLive.observe(
            viewLifecycleOwner) { isExpanded: Boolean ->
                val newSpan = when {
                    isExpanded -> resources.getInteger(R.integer.library_columns_span_shrunken)
                    else -> resources.getInteger(R.integer.library_columns_span)
                }

                if (newSpan != columnSpan) {
                    columnSpan = newSpan
                    layoutManager?.spanCount = columnSpan
                    getAdapter().notifyDataSetChanged()
                }
            }

        navigationViewModel.loadingState.observe(viewLifecycleOwner) { isCleared: Boolean ->
                if (isCleared) {
                    // With nothing selected this leaves the screen. With a selection it only
                    // clears the selection. Either way the flag and errorFlag are reset afterwards,
                    // so a list view made later does not act on the same click again.
                    if (getAdapter().getSelection().isEmpty()) {
                        NavHostFragment.findNavController(this@LibraryBaseFragment).popBackStack()
                    } else {
                        getAdapter().commitSelection()
                    }
                    // Setting loadingState to false calls this observer again, and that call skips
                    // all work because the value is false.
                    navigationViewModel.errorFlag.value = false
                    navigationViewModel.loadingState.value = false
                }
            }

        // Null ids are ignored. After onDestroyView the layout manager is null and nothing
        // scrolls.
        navigationViewModel.selectedItemIdLive.observe(viewLifecycleOwner) { id: Long? ->
            if (id != null) {
                val index = getAdapter().indexOfId(id)
                layoutManager?.scrollToPosition(index)
            }
        }


    }

    /**
     * Serves as the dismiss callback for both the sort popup and the sort sheet. It clears
     * sortingDialogVisible only while the fragment is resumed, so dismissals made when not
     * resumed, such as those in onStop, leave the flag true.
     */
    private val dismissListener: () -> Unit = {
        if (isResumed) {
            libraryViewModel.sortingDialogVisible.value = false
        }
    }



    /**
     * Maps each shortcut action to a view-model or adapter change and always reports the key as
     * handled. Delete only raises dialogVisible and shows nothing directly. Clear uses
     * commitSelection, the same call this class uses elsewhere to drop the selection.
     */
    protected open fun onKeyboardShortcut(action: LibraryShortcut): Boolean {
        when (action) {
            LibraryShortcut.DELETE_SELECTED ->
                libraryViewModel.dialogVisible.value = true
            LibraryShortcut.SELECT_ALL ->
                getAdapter().selectAll()
            LibraryShortcut.CLEAR_SELECTION ->
                getAdapter().commitSelection()
        }
        return true
    }


    /**
     * Called from onRenameResult with the first selected id and the entered text.
     */
    abstract fun renameItem(itemId: Long, newName: String)
    /**
     * requireNotNull throws IllegalArgumentException before onActivityCreated creates the adapter
     * and after onDestroyView clears it.
     */
    fun getAdapter(): SelectableListAdapter {
        return requireNotNull(adapter)
    }

    /**
     * Title of the first selected item, or null when the adapter cannot find that id. It calls
     * first() on the selection, so callers need at least one selected item.
     */
    val selectedItemName: String?
        get() {
            val selectedItemId = getAdapter().getSelection().first()
            val item = getAdapter().findItem(selectedItemId)
            if (item != null) {
                return item.getTitle()
            }
            return null
        }

    /**
     * Used as the SelectionTracker id, under which the tracker saves and restores its selection in
     * the instance-state bundle, so each tracker needs its own key.
     */
    abstract val selectionKey: String

    /**
     * Order matters here. The view models must exist before the observers and the tracker use
     * them. The span lookup needs the adapter before the first layout. The tracker must be
     * attached to the adapter before its saved selection is restored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModels(savedInstanceState)
        observeViewModels()
        // Same rule as the rail observer, so the grid starts with the right column count before
        // the first LiveData delivery.
        columnSpan = if (navigationViewModel.navRailExpandedLive.value == true) {
            resources.getInteger(R.integer.library_columns_span_shrunken)
        } else {
            resources.getInteger(R.integer.library_columns_span)
        }

        layoutManager = GridLayoutManager(requireContext(), columnSpan)
        layoutManager!!.spanSizeLookup = spanSizeLookup
        adapter = createAdapter()

        // Registered before the recycler receives the adapter.
        getAdapter().registerAdapterDataObserver(TopicCountObserver(this))
        findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!.run {
            layoutManager =
                this@LibraryBaseFragment.layoutManager
            adapter = this@LibraryBaseFragment.getAdapter()
            addItemDecoration(selectionAdapterHelper)
        }

        (findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Together with the change animations switched off above, this leaves notifyItemChanged
        // and notifyDataSetChanged to redraw items in place, with no cross-fade and no layout or
        // view animation.
        findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!.layoutAnimation = null
        findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!.animation = null

        // Selection keys are long item ids stored with the long storage strategy.
        // NoteSelectionCallback is the selection predicate that decides which items may be
        // selected.
        val tracker = SelectionTracker.Builder(
            selectionKey,
            findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!,
            ItemKeyProvider(getAdapter()),
            ItemDetailsLookup(findCachedView<RecyclerView>(R.id.libraryRecyclerView)!!),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(NoteSelectionCallback())
            // Selection gestures are accepted from fingers and pens
            .withGestureTooltypes(MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_STYLUS)
            .build()
        // The adapter holds the tracker. selectionObserver is added right away so that later
        // selection changes update the menu.
        getAdapter().selectionTracker = tracker
        getAdapter().selectionTracker.addObserver(selectionObserver)
        // Subclass listeners are registered after the tracker is attached and before the saved
        // selection is restored.
        registerListeners()
        getAdapter().selectionTracker.onRestoreInstanceState(savedInstanceState)

        val applicationContext = requireContext().applicationContext
        // The sync queue lives on the view model, so it is fetched once and reused when the view
        // is recreated while the view model survives.
        if (libraryViewModel.noteSyncQueue == null) {
            libraryViewModel.noteSyncQueue = NoteSyncRepository.getInstance(applicationContext)
        }

        observeShortcuts()

        // Writes -1 under keyLockedNote each time the library view is set up.
        preferencesHelper.prefs.edit().putLong("keyLockedNote", -1L).apply()

        // Each list refreshes in its own way: the notes and topics lists sync with their callbacks.
        findCachedView<SwipeRefreshLayout>(R.id.swipeContainer)!!.setOnRefreshListener {
            onItemsChanged()
        }

        findCachedView<SwipeRefreshLayout>(R.id.swipeContainer)!!.setColorSchemeResources(R.color.bambooLightBlue)
        // Paired with the unregister call in onDestroyView, so each view registers the callback
        // once.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

   abstract fun setupSelection()

    abstract fun setSelectionMode(enable: Boolean)
    abstract fun registerListeners()


    /**
     * After this method, getAdapter throws until the adapter is created again. The unregister call
     * is wrapped so that an exception it throws cannot stop super.onDestroyView or the cache
     * clear.
     */
    override fun onDestroyView() {

        layoutManager = null
        adapter = null

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (_: Exception) {

        }

        super.onDestroyView()
        // The cache holds views from the destroyed hierarchy. Clearing it makes findCachedView
        // look views up again in the next one.
        clearCache()
    }

    /**
     * A positive click with non-null text renames the first selected item and then clears the
     * selection. Any other button click, or a positive one with null text, only logs a cancel
     * event naming the notes or topics screen. Results that are not DialogButtonClick are ignored,
     * and renameDialogVisible is reset only for button clicks.
     */
    fun onRenameResult(
        requestKey: String, event: DialogResultListener, text: String?,
    ) {
        if (event is DialogButtonClick) {
            if (event === DialogButtonClick.POSITIVE_CLICK && text != null) {
                val selectionId = getAdapter().getSelection().first()
                renameItem(selectionId, text)
                getAdapter().commitSelection()
            }
            else
            {
                if(this is LibraryNotesFragment)
                {
                    AnalyticsHelper.getInstance()
                        .trackEvent("Rename Note canceled")
                }
                else if(this is LibraryTopicsFragment)
                {
                    AnalyticsHelper.getInstance()
                        .trackEvent("Rename Topic canceled")
                }
            }

            libraryViewModel.renameDialogVisible.value = false
        }
    }

    /**
     * Also the pull-to-refresh handler. The base version only clears the selection and rebuilds
     * the menu, and it is open so a screen can add its own reload.
     */
    open fun onItemsChanged() {
        getAdapter().commitSelection()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Clears the selection and rebuilds the menu for the empty selection.
     */
    fun reloadAndInvalidateMenu() {
        getAdapter().commitSelection()
        requireActivity().invalidateOptionsMenu()
    }

    fun clearCache() {
        viewCache.clear()
    }

    /**
     * Maps view ids to views found in the current view. Entries stay until clearCache, so the
     * cache must be cleared whenever the view is replaced.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view if there is one; otherwise it searches the fragment's view and
     * caches a hit. Misses are not cached, so a later call searches again. The cast is unchecked,
     * so asking for the wrong type fails with ClassCastException where the caller uses the result,
     * not inside this method.
     */
    open fun <T : View> findCachedView(id: Int): T? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            } else {
                return null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cachedView as T
    }


    companion object {
        /**
         * Key bindings handed to attachShortcut. Delete and clear use the predefined DELETE and
         * CLOSE shortcuts, and select all is Ctrl+A.
         */
        @JvmField
        val shortcutActions: Map<LibraryShortcut, KeyShortcut> =
            mapOf(
                LibraryShortcut.DELETE_SELECTED to KeyShortcut.DELETE,
                LibraryShortcut.SELECT_ALL to KeyShortcut(
                    KeyShortcut.KeyCombo(
                        KeyEvent.META_CTRL_ON,
                        KeyEvent.KEYCODE_A
                    )
                ),
                LibraryShortcut.CLEAR_SELECTION to KeyShortcut.CLOSE,
            )

        /**
         * Lives in the companion so that listeners can call it with the fragment they hold. It
         * throws IllegalArgumentException when no sort order is set, and it reads the fragment's
         * dismissListener so that both menu kinds reset the same flag.
         */
        fun showSortMenu(anchorView: View, fragment: LibraryBaseFragment) {
            val context = fragment.requireContext()
            val sortType = fragment.libraryViewModel.sortOrderState.value
                ?: throw IllegalArgumentException("Required value was null.")
            val dismissListener: () -> Unit = fragment.dismissListener
            val selectedView: View =
                LayoutInflater.from(context).inflate(R.layout.library_sort_layout, null)
            val sortMenuView = selectedView as SortMenuView

            sortMenuView.setAscendingOrder(sortType.ascending)
            // Title, modified and created orders select their own radio buttons, and any other
            // SortOrder subtype falls back to the modified-date button.
            val selectedViewId = when (sortType) {
                is SortOrder.SortByTitle -> R.id.alphabeticalRadioBtn
                is SortOrder.SortByModified -> R.id.modifiedDateRadioBtn
                is SortOrder.SortByCreated -> R.id.creationDateRadioBtn
                else -> R.id.modifiedDateRadioBtn
            }
            sortMenuView.setSelectedSortType(selectedViewId)
            sortMenuView.setOnSortOptionChangedListener(SortOptionListener(SortTypeSelectedHandler(fragment)))

            // Tablets get a focusable drop-down popup anchored to the sort view, and other devices
            // get a bottom sheet. A new one is created only when its slot in SortMenuSlots is
            // empty, so a repeated request does not stack a second menu.
            if (context.resources.getBoolean(R.bool.isTablet)) {
                if (SortMenuSlots.window == null) {
                    val popupWindow = PopupWindow(context, null, 0, R.style.SortPopupStyle)
                    popupWindow.contentView = sortMenuView
                    popupWindow.width =
                        context.resources.getDimensionPixelSize(R.dimen.sort_view_dropdown_window_width)
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.setOnDismissListener(PopupDismissListener(dismissListener))

                    popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.TOP or Gravity.END)
                    SortMenuSlots.window = popupWindow
                }
            } else {
                if (SortMenuSlots.sheet == null) {
                    val bottomSheetDialog = BottomSheetDialog(context)
                    bottomSheetDialog.setOnDismissListener(
                        DialogDismissListener(dismissListener)
                    )
                    bottomSheetDialog.setContentView(selectedView)
                    SortMenuSlots.sheet = bottomSheetDialog
                    bottomSheetDialog.show()
                }
            }
        }

    }

    open fun observeShortcuts() {
        requireActivity().attachShortcut(viewLifecycleOwner, shortcutActions, ::onKeyboardShortcut)
    }

    /**
     * ViewModelProvider returns the existing instance for an owner, so the factories only build
     * new view models the first time. After the view is recreated, the instances are reused and
     * the new bundle has no effect on them.
     */
    open fun initViewModels(bundle: Bundle?) {
        val libraryFactory = LibraryViewModelFactory(this, PreferencesStore(requireContext()), getSortTypePersistence(), bundle)
        libraryViewModel = ViewModelProvider(this, libraryFactory)[LibraryViewModel::class.java]
        val navigationFactory = NavViewModelFactory(requireActivity(), PreferencesStore(requireContext()), bundle)
        navigationViewModel = ViewModelProvider(requireActivity(), navigationFactory)[NavViewModel::class.java]
    }

    /**
     * Only the selection is saved, and only while an adapter exists. Once onDestroyView has
     * cleared the adapter, nothing is written.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        val adapter = adapter

        if (adapter != null) {
            adapter.selectionTracker.onSaveInstanceState(outState)
        }
    }
    /**
     * The subclass hook runs before the date receiver is registered. The receiver stays registered
     * until onPause.
     */
    final override fun onResume() {
        super.onResume()
        onLibraryResumed()
        requireContext().registerReceiver(
            dateChangeReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED)
            }
        )
    }

    final override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(dateChangeReceiver)
    }

    /**
     * Called by the delete observer each time deleteDialogPresented becomes true; the rename
     * observer calls showRenameDialog below in the same way.
     */
    abstract fun showDeleteDialog()

    abstract fun showRenameDialog()

    /**
     * Dismisses both shared sort menus and empties their slots, so the next showSortMenu call
     * builds fresh ones. Removing the popup's exit transition first closes it without animation.
     */
    final override fun onStop() {
        super.onStop()
        val sheet = SortMenuSlots.sheet
        if (sheet != null) {
            if (sheet.isShowing) {
                sheet.dismiss()
            }
            SortMenuSlots.sheet = null
        }
        val window = SortMenuSlots.window
        if (window != null) {
            if (window.isShowing) {
                window.exitTransition = null
                window.dismiss()
            }
            SortMenuSlots.window = null
        }
    }


    /**
     * Only the sort item gets a tooltip, with its text taken from R.string.tooltip_sort.
     */
    open fun setMenuTooltips(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i) ?: throw IndexOutOfBoundsException()

            if (item.itemId == R.id.sort) {
                MenuItemCompat.setTooltipText(item, getResourceText(resources, R.string.tooltip_sort, null))
            }
        }
    }

    /**
     * Clears the menu and inflates it again on every invalidation, using menuResourceFor with the
     * selection count. Example: on a tablet with 3 items selected, the title becomes "3 " plus the
     * selected string, the up button shows a close icon, and canRedo is false. On a phone the
     * title is just "3". With nothing selected, the title is empty and canRedo is true.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val numSelected: Int = getAdapter().getSelection().size
        val noneSelected: Boolean = numSelected == 0
        var selectedTitle: String = if (!noneSelected) numSelected.toString() else ""

        if (resources.getBoolean(R.bool.isTablet)) {
            val showHome = !noneSelected
            val requireActivity = requireActivity()
             if( requireActivity is AppCompatActivity){
                 requireActivity.supportActionBar?.setDisplayHomeAsUpEnabled(showHome)
                 requireActivity.supportActionBar?.setDisplayShowHomeEnabled(showHome)
                 requireActivity.supportActionBar?.setHomeButtonEnabled(showHome)
                 if (showHome) {
                     requireActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_close)
                 }
             }
            if (!noneSelected) {
                selectedTitle += " " + getString(R.string.selected)
            }
        }
        @MenuRes var menuRes = menuResourceFor(numSelected)
        menu.clear()
        requireActivity().menuInflater.inflate(menuRes, menu)
        navigationViewModel.statusMessage.value = selectedTitle
        navigationViewModel.canRedo.value = noneSelected
        // In both selection menus, the select-all icon is tinted with the selected colour when
        // canSelectAll is true and with the not-selected colour otherwise. Both menus must contain
        // R.id.selectAll, or setIcon fails on a null item.
        if (menuRes == R.menu.notes_multiple_selection_menu || menuRes == R.menu.notes_single_selection_menu) {
            val selectAll = resources.getDrawable(R.drawable.ic_btn_select_all, null)
            val colorTextSelected: Int
            var colorText: Int
            colorTextSelected = if (getAdapter().canSelectAll()) R.color.toolbar_select_all_selected
            else R.color.toolbar_select_all_not_selected
            if (selectAll != null) {
                colorText = requireContext().getColor(colorTextSelected)
                selectAll.setTint(colorText)
                menu.findItem(R.id.selectAll).setIcon(selectAll)
            }
        }
        // Only the topics and library menus go to updateMenuItems, along with whether the adapter
        // holds any items.
        if (menuRes == R.menu.topics_menu || menuRes == R.menu.library_menu) {
            updateMenuItems(getAdapter().itemCount != 0, menu)
        }

        setMenuTooltips(menu)
    }

    abstract fun updateMenuItems(hasItems: Boolean, menu: Menu)

    /**
     * Every item id is reported as handled, including ids not listed here. Sort hides the keyboard
     * and raises sortingDialogVisible, and the observer in observeViewModels turns that into the
     * sort menu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort -> {
                this.hideKeyboard()
                libraryViewModel.sortingDialogVisible.value = true
            }
            R.id.search -> openSearch()
            R.id.importNote -> {
                // Opens the system document picker for any openable file type; the result returns
                // under REQUEST_IMPORT.
                val ensreptioeFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                ensreptioeFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                ensreptioeFileIntent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(
                        ensreptioeFileIntent,
                        "Wadoc chooser"
                    ), REQUEST_IMPORT
                )
            }


        }
        return true
    }
    open fun onLibraryResumed() {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
    }

    /**
     * Called by the date receiver. Re-posting the sort type makes both library screens reload and
     * regroup, so the date headers follow the new day.
     */
    fun onDateChanged() {
        libraryViewModel.sortTypeState.apply { value = value }
    }

    /**
     * Rebinds each item from the first to the last visible position, inclusive. It does nothing
     * without a layout manager or when no item is visible. Example: with items 4 through 9 on
     * screen, it makes six notifyItemChanged calls.
     */
    fun refreshVisibleItems() {
        layoutManager?.let {
            val firstVisibleItemIndex = it.findFirstVisibleItemPosition()
            val lastVisibleItemIndex = it.findLastVisibleItemPosition()
            val adapter = getAdapter()
            if (firstVisibleItemIndex == RecyclerView.NO_POSITION) return@let

            for (index in firstVisibleItemIndex..lastVisibleItemIndex) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * onPrepareOptionsMenu compares the returned resource with the notes selection menus and with
     * the topics and library menus to decide the extra setup.
     */
    @MenuRes
    abstract fun menuResourceFor(selectionCount: Int): Int

    /**
     * Always clears the search query, but navigates to search only when the current destination is
     * the notes list. From any other destination, only the query is reset.
     */
    fun openSearch() {
        with(noteViewModel){
            this.searchQuery = ""
        }


        val controller = NavHostFragment.findNavController(this)
        val dest = controller.currentDestination

        if (dest != null && dest.id == R.id.libraryNotesFragment) {
            controller.navigate(R.id.action_libraryNotesFragment_to_librarySearchFragment)
        }
    }

    /**
     * Passed to LibraryViewModelFactory in initViewModels.
     */
    abstract fun getSortTypePersistence(): SortTypePersistence
}
