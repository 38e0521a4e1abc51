/*
 * Shows one note read-only in a page controller, with a browse-page grid, semantic-category tabs
 * and bottom sheets, and routes menu, keyboard, dialog and export actions to a set of view models.
 * onCreate registers dialog-result listeners keyed by the companion constants. onViewCreated fills
 * the lateinit view models, wires LiveData observers to the view lifecycle and opens the selected
 * note. onResume reloads that note and its pages. The handlers read readModeViewModel and the
 * cached views, so they rely on onViewCreated having run first. Views are looked up once through
 * cacheView and dropped in onDestroyView, so a recreated view hierarchy never sees views from the
 * old one.
 */
package com.renreria.notes.readmode.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsHelper
import app.auth.ExportOption
import app.browse.view.BrowseMenuParser
import app.ui.TaggedClickListener
import app.document.NoteSyncRepository
import app.export.DocType
import app.export.ExportData
import app.export.ExportScope
import app.export.ExportType
import app.export.PdfType
import app.export.ExportType.ImageType.SvgType
import app.export.PptxType
import app.ink.DimensionUtils
import app.ink.attachShortcut
import app.ink.clearActivityWindowFlag
import app.ink.getTooltipText
import app.ink.listenForDialogResult
import app.ink.listenForRenameResult
import app.ink.listenForRalbeTro
import app.ink.setVisibleOrGone
import app.ink.showConfirmDialog
import pages.TemplateModel
import app.readmode2.BottomSheetDismissListener
import app.readmode2.BottomSheetVisibilityHandler
import app.readmode2.CurrentPageObserver
import app.readmode2.KeyboardShortcutHandler
import app.readmode2.MenuItemClickListener
import app.readmode2.NavigateToSignInFunction2
import app.readmode2.NavigationActionHandler
import app.readmode2.NoResultsSnackbarObserver
import app.readmode2.NoteSaveCallback
import app.readmode2.GaldaTraListObserver
import app.readmode2.DeleteConfirmObserver
import app.readmode2.OptionsMenuVisibilityObserver
import app.readmode2.PageSelectedHandler
import app.readmode2.PageSelectionListener
import app.readmode2.PresentedDialogHandler
import app.readmode2.ReadModeClickListener
import app.readmode2.ReadModeCloudCallback
import app.readmode2.ReadModeEventObserver
import app.readmode2.ReadModeFragmentArgs
import app.readmode2.ReadModePageChangeListener
import app.readmode2.ReadModeSyncCallback
import app.readmode2.RenameNoteDialogHandler
import app.readmode2.SelectNoteAction
import app.readmode2.SelectionObserver
import app.readmode2.SemanticEntityObserver
import app.readmode2.SemanticResultObserver
import app.readmode2.SemanticStateObserver
import app.readmode2.ShowLoadingOverlayFunction
import app.readmode2.SignInResultObserver
import app.readmode2.RalbeTroHandler
import app.readmode2.ZoomLogger
import app.galdatra.PresentationState
import app.galdatra.ReadModeViewModel
import app.galdatra.GaldaTraViewModel
import app.galdatra.NotesViewModelFactory
import prefs.PreferencesStore
import prefs.RalbeTro
import app.sync.SyncViewModel
import app.ui2.BaseExportFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.renreria.notes.R
import navigation2.NavigationFactory as AppNavigator
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import com.renreria.notes.core.model.SemanticCategory
import note.NoteNavigation as ReadNavController
import app.ralbetro.DialogButtonClick as DialogButtonEvent
import app.ralbetro.DialogEvent as DialogDismissEvent
import app.ralbetro.DialogResultListener as DialogEvent
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.views.BrowsePageView
import menu.MenuItem as BrowseMenuItem
import com.renreria.notes.uicommon.views.LoadingView
import com.renreria.notes.uicommon.views.RenreriaPageController
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView
import conflicts.ConflictsCoordinator
import conflicts.ConflictsViewModel
import navigation.NavViewModel
import navigation.NavViewModelFactory
import notes.viewmodel.NoteViewModel2
import notes.viewmodel.TopicViewModel
import java.util.ArrayList
import java.util.LinkedList

/**
 * Use this fragment to display user's content in read-only mode.
 * Also can trigger ITT export flow.
 */
class ReadModeFragment : BaseExportFragment() {

    /**
     * Lazy, so the activity is cast to AppNavigator on first use only. From then on, every use
     * goes through the same ReadNavController. It serves back navigation and opening the editor,
     * while navHostController serves the ITT, sign-in and topic-manager actions.
     */
    private val navController: ReadNavController by lazy { (activity as AppNavigator).provide(ReadNavController::class.java) as ReadNavController }
    /**
     * Looked up in the activity by container id, on first use. The readModeNavHostFragment
     * container must exist in the activity's layout by then.
     */
    private val navHostController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.readModeNavHostFragment)
    }
    /**
     * This and the other lateinit view models are assigned in onViewCreated; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var readModeViewModel: ReadModeViewModel
    lateinit var syncViewModel: SyncViewModel
    lateinit var navigationViewModel: NavViewModel
    lateinit var galdaTraViewModel: GaldaTraViewModel
    lateinit var notesViewModel: NoteViewModel2
    lateinit var topicsViewModel: TopicViewModel
    /**
     * Activity-scoped, and handed to the conflicts coordinator stored in
     * readModeViewModel.noteLayout.
     */
    private lateinit var conflictViewModel: ConflictsViewModel
    /**
     * Chosen in onViewCreated: the id of the note already open in readModeViewModel, else the
     * navigation argument.
     */
    private var selectedNoteId = 0L
    @JvmField
    var isTablet = false
    @JvmField
    var pendingCount: Int = 0

    /**
     * View id to found view. Insertion order is kept, but only lookup by key is used.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    // finds a view of the fragment's layout and caches it by id
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> cacheView(@IdRes viewId: Int): T? {
        var cached = viewCache[viewId]
        if (cached == null) {
            // With no view yet, or no view with that id, this returns null without storing
            // anything, so a later call looks again.
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        // The cast is unchecked. Asking for the wrong type fails with ClassCastException where the
        // caller uses the result, not here.
        return cached as T?
    }

    /**
     * Non-generic entry point for the handler and observer classes that receive this fragment;
     * they must cast the View themselves.
     */
    fun getCachedView(@IdRes viewId: Int): View? = cacheView(viewId)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // Each key must match the one used when the matching dialog is shown; for example,
        // showDeletePagesDialog uses PRESENTED_DIALOG_DELETE_PAGES. Results with that key then
        // arrive in the handler given here.
        listenForDialogResult(PRESENTED_DIALOG_DELETE) { s, e ->
            onDeleteDialogEvent(s, e)
        }
        listenForRenameResult(PRESENTED_DIALOG_RENAME_NOTE) { s, e, s2 ->
            onRenameDialogEvent(s, e, s2)
        }

        // Both teaching tips share one handler, which tells them apart by the key passed in as s.
        listenForRalbeTro(PRESENTED_TEACHING_TIP_SEMANTIC_INK) { s, e ->
            onRalbeTroEvent(s, e)
        }
        listenForRalbeTro(PRESENTED_TEACHING_TIP_EDIT_NOTE) { s, e ->
            onRalbeTroEvent(s, e)
        }

        listenForDialogResult(PRESENTED_DIALOG_DELETE_PAGES) { s, e ->
            onDeletePageDialogEvent(s, e)
        }
    }

    /**
     * Result of the delete-note confirmation. The loading flag, set to true by the deleteNote menu
     * item, is reset for any button, so one request is consumed whether confirmed or cancelled.
     */
    private fun onDeleteDialogEvent(s: String, e: DialogButtonEvent) {
        val note = readModeViewModel.note.value ?: return
        readModeViewModel.mutableLoading.value = false
        if (e == DialogButtonEvent.POSITIVE_CLICK) {
            closeBrowsePage()
            AnalyticsHelper.getInstance().trackEvent("Note Delete Completed")

            val currentList = readModeViewModel.notes.value
            // When the open note is the only one in the list, dirty pages and pending rename and
            // unsaved flags are cleared before deleting, and the screen is left. Otherwise a
            // neighbour is opened first.
            if (currentList?.size == 1) {
                with(readModeViewModel) {
                    dirtyPages.clear()
                    hasUnsavedChanges = false
                    hasPendingRename = false
                }
                deleteNote(note)
                navController.navController.popBackStack() // navigate back
            } else {
                currentList?.let {
                    val index = currentList.indexOfFirst { note.id == it.id }
                    // The next note is chosen, or the previous one when the deleted note is last.
                    // With 3 notes, deleting index 2 opens index 1 and deleting index 0 opens
                    // index 1.
                    val nextIndex = if (index == currentList.size - 1) (index - 1) else (index + 1)
                    readModeViewModel.openNote(currentList[nextIndex])
                    deleteNote(note)
                }
            }
        }
    }

    /**
     * Only button events are handled; any other event leaves the renaming flag as it is. On a
     * positive click with a non-null id, the rename runs with a SelectNoteAction callback. Every
     * button event then clears mutableRenaming.
     */
    private fun onRenameDialogEvent(s: String, e: DialogEvent, id: String?) {
        if (e is DialogButtonEvent) {
            if (e == DialogButtonEvent.POSITIVE_CLICK && id != null) {
                val note = readModeViewModel.note.value
                note?.let {
                    // SelectNoteAction is cast to a no-argument function and passed as the
                    // callback of renameNote.
                    notesViewModel.renameNote(note, id, SelectNoteAction(this, note) as () -> Unit)
                }
                AnalyticsHelper.getInstance().trackEvent("Rename Note Completed")
            } else {
                AnalyticsHelper.getInstance().trackEvent("Rename Note Canceled")
            }
            readModeViewModel.mutableRenaming.value = false
        }
    }

    /**
     * Runs when a teaching tip is dismissed; keys other than the two tip constants return without
     * effect. The tip is taken off the pending queue and marked as shown in preferences. The next
     * queued request, if any, is posted to actions, where RalbeTroHandler observes it, so tips
     * appear one at a time in queue order.
     */
    private fun onRalbeTroEvent(s: String, e: DialogEvent) {
        if (e == DialogDismissEvent.DIALOG_DISMISSED) {
            val tppRalbeTro = when (s) {
                PRESENTED_TEACHING_TIP_SEMANTIC_INK -> RalbeTro.SEMANTIC_INK
                PRESENTED_TEACHING_TIP_EDIT_NOTE -> RalbeTro.EDIT_NOTE
                else -> return
            }
            with(readModeViewModel) {
                pendingRequests.remove(tppRalbeTro)
                appPreferences.markRalbeTroDisplayed(tppRalbeTro)
                // postValue delivers asynchronously on the main thread, so the next tip is handled
                // after this callback returns.
                pendingRequests.firstOrNull()?.let { mutableActions.postValue(it) }
            }
        }
    }

    /**
     * Pages are identified by their thumbnail URIs. In selection mode with a non-empty selection,
     * all selected pages are removed. Otherwise only the page at the page controller's current
     * position is removed.
     */
    private fun onDeletePageDialogEvent(s: String, e: DialogButtonEvent) {
        if (e == DialogButtonEvent.POSITIVE_CLICK) {
            val note = readModeViewModel.note.value
            if (note != null) {
                val fileUris: List<String>
                val browsePageView = cacheView<BrowsePageView>(R.id.browsePageView)
                if (browsePageView!!.selectionMode && !browsePageView.selectionList.isEmpty()) {
                    fileUris = browsePageView.selectionList
                } else {
                    fileUris = ArrayList(1)
                    val currentPageIndex = cacheView<RenreriaPageController>(R.id.readPageController)!!.position
                    // A one-element list is used; when getPage returns null, the single entry is
                    // an empty string.
                    fileUris.add(note.getPage(currentPageIndex)?.allContentImageThumbnailUri ?: "")
                }

                // delete the selected pages (or the current page)
                notesViewModel.removePages(note, fileUris, cacheView<RenreriaPageController>(R.id.readPageController)!!.position, SelectionObserver(this) as (HashSet<NotePage>) -> Unit)

                // leave selection mode if it is active
                if (browsePageView.selectionMode) {
                    // After the removal is requested, selection mode is turned off so the grid no
                    // longer shows the old selection.
                    browsePageView.toggleSelectionMode() // makes selection OFF
                }
            }
        } else {
            // Any non-positive button only records the cancel event; no page is touched.
            AnalyticsHelper.getInstance().trackEvent("Delete Note Canceled")
        }
    }

    /**
     * Deletes the note, passing the current login state, and removes its id from topics. Both
     * callbacks are empty, so the caller carries on without waiting for either.
     */
    fun deleteNote(note: Note) {
        notesViewModel.deleteNote(note, signInViewModel.isLoggedIn()) { }
        topicsViewModel.removeNotesFromTopic(listOf(note.id)) { }
    }

    /**
     * When logged out, every option goes to sign-in with the option attached. When logged in,
     * SEMANTIC toggles the semantic panel at the current page and ITT navigates to ink-to-text. A
     * pending export held in semanticTabState is then started with the type that matches the
     * option.
     */
    fun handleExportOption(serviceType: ExportOption) {
        if (signInViewModel.isLoggedIn()) {
            readModeViewModel.note.value?.let {
                when (serviceType) {
                    ExportOption.SEMANTIC -> {
                        galdaTraViewModel.togglePanel(cacheView<RenreriaPageController>(R.id.readPageController)!!.position, it)
                    }
                    ExportOption.ITT -> {
                        val noteId = it.id

                        // Navigation happens only while this fragment's destination is current, so
                        // the action is never fired from another destination.
                        if (this.findNavController().currentDestination?.id != R.id.readModeFragment) {
                            return@let
                        }

                        snackbar?.dismiss()

                        // The id is stored in the arguments so that onViewCreated, on return,
                        // reopens this same note and moves the pager to it.
                        readModeViewModel.note.value?.let { current ->
                            requireArguments().putLong("lastSelectedNoteID", current.id)
                        }

                        navHostController.navigate(
                                R.id.action_readModeFragment_to_inkToTextRecognitionFragment,
                                bundleOf("selectedNoteId" to noteId),
                                null)
                    }
                    else -> {
                    }
                }
            }
            // Runs for every option, including SEMANTIC and ITT. Example: after the Export menu
            // item stores ExportData for one note, EXPORT_PDF calls startExport(PdfType.INSTANCE,
            // thatList).
            readModeViewModel.semanticTabState?.let { data ->
                data.exportNotes?.let {
                    when (serviceType) {
                        ExportOption.EXPORT_DOC -> {
                            startExport(DocType.INSTANCE, it)
                        }
                        ExportOption.EXPORT_SVG -> {
                            startExport(SvgType.INSTANCE, it)
                        }
                        ExportOption.EXPORT_PPTX -> {
                            startExport(PptxType.INSTANCE, it)
                        }
                        ExportOption.EXPORT_PDF -> {
                            startExport(PdfType.INSTANCE, it)
                        }
                        else -> {
                            /* not handled */
                        }
                    }
                }
                // Cleared even when the option started no export, so an old request is not reused
                // later.
                readModeViewModel.semanticTabState = null
            }
        } else {
            navigateToSignIn(serviceType)
        }
    }

    /**
     * Held so that editing and ITT navigation can dismiss the showing snackbar; snackbarCallback
     * resets it to null once it is dismissed.
     */
    @JvmField
    var snackbar: Snackbar? = null

    @JvmField
    val snackbarCallback: Snackbar.Callback = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            clearSnackbar()
        }
        fun clearSnackbar() {
            snackbar = null
        }
    }

    /**
     * Fixed tab order. updateSemanticTabs filters this list, so tabs always appear in this order,
     * whatever the order of the categories passed in.
     */
    private val semanticCategories =
        listOf(SemanticCategory.Event.INSTANCE,
            SemanticCategory.Person.INSTANCE,
            SemanticCategory.Term.INSTANCE,
            SemanticCategory.Place.INSTANCE,
            SemanticCategory.Organisation.INSTANCE)

    private val semanticTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        // The tab tag holds the view id set in configureTab and is mapped back to a category. The
        // All tab has a null tag, which maps to null, meaning no filter. Filtering runs only when
        // the category differs from the one already selected; with no current note it uses id -1.
        override fun onTabSelected(p0: TabLayout.Tab?) {
            val category = when (p0?.tag) {
                R.id.event_tab ->  SemanticCategory.Event.INSTANCE
                R.id.person_tab -> SemanticCategory.Person.INSTANCE
                R.id.place_tab -> SemanticCategory.Place.INSTANCE
                R.id.term_tab -> SemanticCategory.Term.INSTANCE
                R.id.organisation_tab -> SemanticCategory.Organisation.INSTANCE
                else -> null
            }
            galdaTraViewModel.let {
                if (it.selectedCategory != category) {
                    it.filterByCategory(it.currentNote?.id ?: -1, category)
                }
            }
        }
    }

    /**
     * Maps a category to its title, icon and tag id. null builds the All tab, which has no tag;
     * any other category adds no tab.
     */
    fun addSemanticTab(layout: TabLayout, category: SemanticCategory?) {
        when(category) {
            SemanticCategory.Event.INSTANCE -> configureTab(layout, category, R.string.event, R.drawable.ic_btn_semantic_event, R.id.event_tab)
            SemanticCategory.Person.INSTANCE -> configureTab(layout, category, R.string.person, R.drawable.ic_btn_semantic_person, R.id.person_tab)
            SemanticCategory.Place.INSTANCE -> configureTab(layout, category, R.string.place, R.drawable.ic_btn_semantic_place, R.id.place_tab)
            SemanticCategory.Organisation.INSTANCE -> configureTab(layout, category, R.string.organisation, R.drawable.ic_btn_semantic_org, R.id.organisation_tab)
            SemanticCategory.Term.INSTANCE -> configureTab(layout, category, R.string.term_concept, R.drawable.ic_btn_semantic_term, R.id.term_tab)
            null -> configureTab(layout, null, R.string.all, R.drawable.ic_btn_semantic_all, null)
            else -> {
            }
        }
    }

    /**
     * Icons are added on phones only. The tag carries tabId for semanticTabSelectedListener.
     */
    fun configureTab(layout: TabLayout, category: SemanticCategory?, @StringRes titleId: Int, @DrawableRes iconId: Int, tabId: Int?) {
        val tab = layout.newTab().apply {
            setText(titleId)
            if (!isTablet) {
                setIcon(iconId)
            }
            tag = tabId
        }
        // The tab starts selected when its category equals selectedCategory. Selecting it here
        // notifies semanticTabSelectedListener, which finds the same category and skips filtering.
        layout.addTab(tab, galdaTraViewModel.selectedCategory == category)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Only inflates the menu; visibility, tint and tooltips are set in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.read_mode_menu, menu)
    }

    /**
     * Called first for every options item and on a confirmed note delete. It clears any page
     * selection and closes search through mutableSearchOpen, which BottomSheetVisibilityHandler
     * observes.
     */
    fun closeBrowsePage() {
        if (cacheView<BrowsePageView>(R.id.browsePageView)!!.selectionMode) {
            cacheView<BrowsePageView>(R.id.browsePageView)!!.toggleSelectionMode() // clear selection and make it OFF if selection mode is ON
        }
        readModeViewModel.mutableSearchOpen.value = false
    }

    /**
     * Read mode is never fullscreen: the system bars hidden by edit mode are shown again.
     */
    private fun updateSystemUi() {
        // The whole flag set is replaced, so any hide or fullscreen flag set before is cleared.
        // Nothing happens when there is no activity or window.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View {
        // System bars are restored before the layout is inflated.
        updateSystemUi()

        return inflater.inflate(R.layout.fragment_read_mode, parent, false)
    }

    /**
     * The open note's id is stored in the arguments for the return trip. The requested option is
     * passed to sign-in under "service_type".
     */
    fun navigateToSignIn(serviceType: ExportOption) {
        readModeViewModel.note.value?.let {
            requireArguments().putLong("lastSelectedNoteID", it.id)
        }
        navHostController.navigate(
                R.id.action_readModeFragment_to_syveriaSignInFragment,
                bundleOf("service_type" to serviceType),
                null)
    }

    /**
    @return true if a semantic tab was activated, false otherwise (i.e. if there were no tabs)
     */
    fun selectSemanticTab(offset: Int): Boolean {
        val tabs = cacheView<TabLayout>(R.id.semanticTabs)!!
        if (tabs.visibility == View.VISIBLE && tabs.tabCount != 0) {

            // The offset wraps around the tab count: with 4 tabs, -1 gives (-1+4)%4 = 3, the last
            // tab, and 5 gives 9%4 = 1.
            val targetIndex = (offset + tabs.tabCount) % tabs.tabCount
            val targetTab = tabs.getTabAt(targetIndex)
            tabs.selectTab(targetTab, true)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The pager is detached from its adapter before the view goes away, so the adapter keeps
        // no reference to the old pager.
        cacheView<ViewPager2>(R.id.galdaTraPager)!!.adapter = null
        DimensionUtils.pendingNoteId = -1L
        super.onDestroyView()
        // The cache is cleared after the last lookup above and after super, so the next view
        // hierarchy is searched afresh.
        viewCache.clear()
    }

    /**
     * Every item first closes the browse page. Nothing else happens when no note is open. The
     * method returns true for every item, unknown ones included, so none is passed on.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        closeBrowsePage()

        val note = readModeViewModel.note.value
        note?.let {
            when (menuItem.itemId) {
                R.id.edit -> {
                    // togglePanel flips the panel state, so it is called only when the panel is
                    // presented, which closes it before leaving for the editor.
                    if (galdaTraViewModel.panelState.value == PresentationState.PRESENTED) {
                        galdaTraViewModel.togglePanel(cacheView<RenreriaPageController>(R.id.readPageController)!!.position, it)
                    }

                    snackbar?.dismiss()

                    notesViewModel.isLoading = false
                    requireArguments().putLong("lastSelectedNoteID", note.id)

                    // The editor opens at the page currently shown. Zoom is reset to 1, pageSize
                    // cleared and search closed, so read mode starts unzoomed on return.
                    navController.openNoteFromLibrary(cacheView<RenreriaPageController>(R.id.readPageController)!!.position, it.id)
                    with(readModeViewModel) {
                        mutableZoom.value = 1f
                        pageSize = null
                        mutableSearchOpen.value = false
                    }
                }
                R.id.galdaTra -> {
                    AnalyticsHelper.getInstance().trackEvent("Semantic ink started")
                    handleExportOption(ExportOption.SEMANTIC)
                }
                R.id.inkToText -> {
                    handleExportOption(ExportOption.ITT)
                }
                R.id.export -> {
                    // Only records what to export. Setting editing to true lets
                    // PresentedDialogHandler, which observes it, react; the export itself starts
                    // later in handleExportOption or resetExportState.
                    readModeViewModel.semanticTabState = ExportData(listOf(note), ExportScope.EXPORT_NOTE)
                    readModeViewModel.mutableEditing.value = true
                }
                R.id.topics -> {
                    // Uses the id of the currently shown note as the single id passed to the
                    // topic manager.
                    val selectedNoteIds = LongArray(1)
                    selectedNoteIds[0] = note.id
                    val isTablet = isTablet
                    if (this.findNavController().currentDestination?.id != R.id.readModeFragment) {
                        return true
                    }

                    // Tablets open the topic manager as a dialog destination; phones open it as a
                    // full fragment. Both receive the one-element id array.
                    val actionId = if (isTablet) {
                        R.id.action_readModeFragment_to_topicManagerFragmentDialog
                    } else {
                        R.id.action_readModeFragment_to_topicManagerFragment
                    }

                    readModeViewModel.note.value?.let { current ->
                        requireArguments().putLong("lastSelectedNoteID", current.id)
                    }

                    navHostController.navigate(
                            actionId,
                            bundleOf(
                                    "selectedNoteIds" to selectedNoteIds,
                            ),
                            null)
                }
                R.id.deleteNote -> {
                    // Only raises the loading flag, which DeleteConfirmObserver observes. The
                    // confirmed result comes back in onDeleteDialogEvent.
                    readModeViewModel.mutableLoading.value = true
                }
                R.id.renameNote -> {
                    // Raises the renaming flag for RenameNoteDialogHandler; the result comes back
                    // in onRenameDialogEvent.
                    readModeViewModel.mutableRenaming.value = true
                }
                android.R.id.home -> {
                    navController.navController.popBackStack()
                }
            }
        }
        return true
    }

    override fun onPause() {
        // The same helper that setExportLoading calls when loading ends runs here, before the
        // fragment pauses.
        clearActivityWindowFlag()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // null counts as unavailable, so the item stays hidden until hwrAvailable is true.
        val hwrAvaliable = galdaTraViewModel.hwrAvailable.value == true
        val galdaTraMenuItem = menu.findItem(R.id.galdaTra)
        galdaTraMenuItem.isVisible = hwrAvaliable

        // The icon is tinted blue while the semantic panel is presented and black otherwise; the
        // tint is redone each time the menu is prepared.
        val tint = if (galdaTraViewModel.panelState.value == PresentationState.PRESENTED) {
            R.color.bambooLightBlue
        } else {
            R.color.black
        }
        galdaTraMenuItem.icon?.setTint(resources.getColor(tint, requireContext().theme))

        // Tooltips are set for four items by id; all other items are left unchanged.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.galdaTra -> MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.tooltip_semantic_ink, null))
                R.id.edit -> MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.read_mode_tooltip_edit_note, null))
                R.id.inkToText -> MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.tooltip_ink_to_text, null))
                R.id.export -> MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.tooltip_export, null))
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Refreshes what may have changed while away: the open note is reloaded by id, the pager's
     * note list is refreshed, and the page images are rebound. A page index left in the back-stack
     * entry's saved state is applied once.
     */
    override fun onResume() {
        super.onResume()

        val note = readModeViewModel.note.value
        note?.let {
            // If notesViewModel no longer returns the note, the old note object stays open.
            notesViewModel.getNote(it.id)?.let { reloaded -> readModeViewModel.openNote(reloaded) }
            notesViewModel.isLoading = false
        }

        // reload the notes shown in the pager
        readModeViewModel.notes.value?.let {
            // Only the ids of the notes in the current list are passed on.
            notesViewModel.updateNotesList(it.map { it.id })
        }

        // load note pages
        readModeViewModel.note.value?.also { current ->
            cacheView<RenreriaPageController>(R.id.readPageController)!!.setPageUris(current.getAllImageUris())
            cacheView<BrowsePageView>(R.id.browsePageView)!!.setImageUris(current.getAllImageThumbnailUris() as LinkedList<String>, true)
        }

        ((activity as AppNavigator).provide(ReadNavController::class.java) as ReadNavController).navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.get<Int>(KEY_SELECTED_PAGE_INDEX)?.let {
                // This runs after onViewCreated, so the saved index replaces the position 0 that
                // onViewCreated set.
                cacheView<RenreriaPageController>(R.id.readPageController)!!.position = it
            }
        }
        ((activity as AppNavigator).provide(ReadNavController::class.java) as ReadNavController).navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.remove<Int>(KEY_SELECTED_PAGE_INDEX)
        }

        // When the list is still unset, notesList is assigned to notesData again, so its
        // observers, GaldaTraListObserver here, receive it.
        if (readModeViewModel.notes.value == null) {
            // re-emit the last note list
            notesViewModel.notesData.value = notesViewModel.notesList
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val prefsStore = PreferencesStore(requireContext())
        val viewModelsHolder = NotesViewModelFactory(this, prefsStore, bundle)
        val navViewModelFactory = NavViewModelFactory(this, prefsStore, bundle)
        // readModeViewModel and galdaTraViewModel belong to this fragment; the notes, topics,
        // sync, conflicts and navigation view models belong to the activity and are shared with
        // other screens.
        readModeViewModel = ViewModelProvider(viewModelStore, viewModelsHolder)[ReadModeViewModel::class.java]
        galdaTraViewModel = ViewModelProvider(this)[GaldaTraViewModel::class.java]
        notesViewModel = ViewModelProvider(requireActivity()).get(NoteViewModel2::class.java)
        // Notes are refreshed only when this screen has no list yet, not on every view creation.
        if (readModeViewModel.notes.value == null) {
            notesViewModel.refreshNotes()
        }

        navigationViewModel = ViewModelProvider(requireActivity().viewModelStore, navViewModelFactory).get(NavViewModel::class.java)

        topicsViewModel = ViewModelProvider(requireActivity()).get(TopicViewModel::class.java)

        syncViewModel = ViewModelProvider(requireActivity()).get(SyncViewModel::class.java)
        conflictViewModel = ViewModelProvider(requireActivity()).get(ConflictsViewModel::class.java)
        // noteLayout lives in the view model, so it outlives the view. It is reused but rebound to
        // the current activity, view models and viewLifecycleOwner, and a ConflictsCoordinator is
        // created only when none exists.
        readModeViewModel.noteLayout = readModeViewModel.noteLayout?.apply {
            activity = requireActivity()
            conflictsViewModel = this@ReadModeFragment.conflictViewModel
            syncViewModel = this@ReadModeFragment.syncViewModel
            notesViewModel = this@ReadModeFragment.notesViewModel
            fragmentManager = this@ReadModeFragment.viewLifecycleOwner
        } ?: ConflictsCoordinator(requireActivity(), conflictViewModel, syncViewModel, notesViewModel, viewLifecycleOwner)
        // Download and progress callbacks are replaced on every view creation so they point at the
        // current fragment instance.
        readModeViewModel.noteLayout!!.downloadListener = ReadModeCloudCallback(this@ReadModeFragment)
        readModeViewModel.noteLayout!!.progressListener = ReadModeSyncCallback(this@ReadModeFragment)

        cacheView<TabLayout>(R.id.semanticTabs)!!.addOnTabSelectedListener(semanticTabSelectedListener)
        cacheView<BottomSheetView>(R.id.bottomSheet)!!.findViewById<ImageButton>(R.id.semanticDetailsCollapseButton).setOnClickListener(TaggedClickListener(17, this))
        cacheView<BottomSheetView>(R.id.bottomSheet)!!.setOnSlideListener(semanticBottomSheetListener)

        observeExportState(ShowLoadingOverlayFunction(this) as (Boolean) -> Unit)

        // Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed
        // and added anew when the view is recreated.
        notesViewModel.notesData.observe(viewLifecycleOwner, GaldaTraListObserver(this)::invoke)
        notesViewModel.noteUpdatedData.observe(viewLifecycleOwner, NoteSaveCallback(notesViewModel)::invoke)
        notesViewModel.pageSelectionData.observe(viewLifecycleOwner, CurrentPageObserver(this)::invoke)

        readModeViewModel.loading.observe(viewLifecycleOwner, DeleteConfirmObserver(this)::invoke)
        readModeViewModel.editing.observe(viewLifecycleOwner, PresentedDialogHandler(readModeViewModel, this)::invoke)
        readModeViewModel.renaming.observe(viewLifecycleOwner, RenameNoteDialogHandler(this)::invoke)
        readModeViewModel.zoom.observe(viewLifecycleOwner, ZoomLogger(this)::invoke)
        readModeViewModel.navigation.observe(viewLifecycleOwner, NavigationActionHandler(this)::invoke)
        readModeViewModel.actions.observe(viewLifecycleOwner, RalbeTroHandler(this)::invoke)
        readModeViewModel.pageIndex.observe(viewLifecycleOwner, PageSelectedHandler(this)::invoke)
        readModeViewModel.searchOpen.observe(viewLifecycleOwner, BottomSheetVisibilityHandler(this)::invoke)

        galdaTraViewModel.panelState.observe(viewLifecycleOwner, SemanticStateObserver(this)::invoke)
        galdaTraViewModel.recognitionState.observe(viewLifecycleOwner, SemanticResultObserver(this, galdaTraViewModel)::invoke)
        galdaTraViewModel.loading.observe(viewLifecycleOwner, NoResultsSnackbarObserver(this, galdaTraViewModel)::invoke)
        galdaTraViewModel.selection.observe(viewLifecycleOwner, SemanticEntityObserver(this)::invoke)
        galdaTraViewModel.hwrAvailable.observe(viewLifecycleOwner, OptionsMenuVisibilityObserver(this)::invoke)

        val signInViewModel = signInViewModel
        signInViewModel.loginEvent.observe(viewLifecycleOwner, SignInResultObserver(this, signInViewModel)::invoke)

        conflictViewModel.events.observe(viewLifecycleOwner, ReadModeEventObserver(this)::invoke)

        // The note already open in readModeViewModel wins over the navigation argument, so the
        // note shown before the view was recreated stays open.
        selectedNoteId =
            if (readModeViewModel.note.value != null) { readModeViewModel.note.value!!.id
            } else { ReadModeFragmentArgs.fromBundle(requireArguments()).selectedNoteId }

        isTablet = resources.getBoolean(R.bool.isTablet)

        // When the note no longer exists, the screen is left and all binding below, from toolbar
        // to shortcuts, is skipped.
        if (notesViewModel.getNote(selectedNoteId) == null) {
            // the note no longer exists
            navController.navController.popBackStack()
            return
        }

        val note = notesViewModel.getNote(selectedNoteId)
        readModeViewModel.openNote(note!!)

        // An existing sync listener is kept; the repository instance is fetched only when none is
        // set.
        readModeViewModel.syncListener = readModeViewModel.syncListener ?: NoteSyncRepository.getInstance(requireActivity().applicationContext)

        with(requireActivity() as AppCompatActivity) {
            // The toolbar becomes the action bar at once only when the view is laid out. Otherwise
            // this waits for the first layout change, and the listener removes itself so it runs
            // once.
            if (view.isLaidOut && !view.isLayoutRequested) {
                setSupportActionBar(findViewById<Toolbar>(R.id.readToolbar)) //set toolbar as actionbar
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(p0: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        p0.removeOnLayoutChangeListener(this)
                        setSupportActionBar(findViewById<Toolbar>(R.id.readToolbar)) //set toolbar as actionbar
                        supportActionBar?.setDisplayShowTitleEnabled(false)
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                })
            }
        }

        val notesInTab = readModeViewModel.notes.value ?: ArrayList()
        // The default is selectedNoteId, so a missing key never counts as a change. When another
        // id was stored before navigating away, that note is opened from the list and the pager
        // jumps to it without animation. The key is then removed so this happens once.
        val lastSelectedNoteID = this@ReadModeFragment.requireArguments().getLong("lastSelectedNoteID", selectedNoteId)
        if (lastSelectedNoteID != selectedNoteId) {

            with(readModeViewModel) {
                notesInTab
                        .firstOrNull() { it.id == lastSelectedNoteID }
                        ?.let {
                            openNote(it)

                            (cacheView<ViewPager2>(R.id.galdaTraPager) as ViewPager2).let { pager ->
                                val indexNext = notesInTab.indexOfFirst { note -> note.id == this.note.value?.id }

                                pager.setCurrentItem(indexNext, false)
                            }
                        }
            }
            this@ReadModeFragment.requireArguments().remove("lastSelectedNoteID")
        }

        val selectedNote = readModeViewModel.note.value
        // bind page details
        selectedNote?.also {
            val browsePageView = cacheView<BrowsePageView>(R.id.browsePageView)!!
            // The template type is set only when the stored index maps to a known type; otherwise
            // the adapter's previous type stays.
            val template = TemplateModel.TemplateTypeFactory.typeForIndex(it.getTemplateType())
            val pageInfo = browsePageView.pageAdapter
            pageInfo.pageWidth = it.width
            pageInfo.pageHeight = it.height
            if (template != null) {
                pageInfo.pageType = template
            }
            pageInfo.documentId = it.getTemplateUri()
            cacheView<BrowsePageView>(R.id.browsePageView)!!.setImageUris(it.getAllImageThumbnailUris() as LinkedList<String>, false)
        }
        cacheView<BrowsePageView>(R.id.browsePageView)!!.setPageAdapterListener(PageSelectionListener(this))
        // The grid highlights the page controller's position as it stands at this point, before
        // the controller is reset to 0 below.
        cacheView<BrowsePageView>(R.id.browsePageView)!!.setCurrentPage(cacheView<RenreriaPageController>(R.id.readPageController)!!.position)

        BrowseMenuParser.loadMenu(
            requireContext(),
            R.xml.readmode_browse_page_menu_items
        )
            .also { cacheView<BrowsePageView>(R.id.browsePageView)!!.setMenuItems(it as List<BrowseMenuItem>, MenuItemClickListener(this)) }
        cacheView<BrowsePageView>(R.id.browsePageView)!!.setBtnCloseBrowsePageListener(ReadModeClickListener(this, 1))

        cacheView<BottomSheetView>(R.id.browsePageBottomSheet)!!.setOnDismissListener(BottomSheetDismissListener(this))
        cacheView<BottomSheetView>(R.id.browsePageBottomSheet)!!.setOnSlideListener(browsePageBottomSheetListener)

        // Read mode disables note creation, loads the open note's page images and starts at page
        // 0. onResume may then move the position to a saved index.
        val pageController = cacheView<RenreriaPageController>(R.id.readPageController)!!
        pageController.let {
            it.noteCreationEnabled = false
            readModeViewModel.note.value?.let { note ->
                it.setPageUris(note.getAllImageUris())
            }
            it.position = 0
        }
        cacheView<RenreriaPageController>(R.id.readPageController)!!.setOnPageChangedListener(ReadModePageChangeListener(this))
        pageController.setOnBrowsePageClickedListener(ReadModeClickListener(this, 0))

        // Shortcuts are attached to the activity for the view's lifetime. Each key combination in
        // shortcutMap leads to its ReadModeAction, which KeyboardShortcutHandler passes to
        // readModeViewModel.
        requireActivity().attachShortcut(viewLifecycleOwner, shortcutMap, KeyboardShortcutHandler(readModeViewModel) as (ReadModeViewModel.ReadModeAction) -> Boolean)
    }

    override fun onNoteExported(note: Note) {
        val cloudId = note.cloudId
        // Without a cloud id, the export is reported as failed and nothing else happens. Otherwise
        // syncPending is set and the conflicts coordinator is asked to show pending conflicts for
        // that one cloud id.
        if (cloudId.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.operation_failed_message, Toast.LENGTH_SHORT).show()
        } else {
            readModeViewModel.syncPending = true
            readModeViewModel.noteLayout?.showPendingConflicts(
                    listOf(note.cloudId ?: "").toTypedArray(),
                    listOf("").toTypedArray()
            )
        }
    }

    private val browsePageBottomSheetListener = object : BottomSheetView.OnSlideListener {
        override fun onSlide(bottomSheet: BottomSheetView) {
        }

        override fun onStateChanged(bottomSheet: View, state: Int) {
            // Hiding the browse-page sheet makes the page controller visible again.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                cacheView<RenreriaPageController>(R.id.readPageController)!!.setVisibleOrGone(true)
            }
        }
    }

    private val semanticBottomSheetListener = object : BottomSheetView.OnSlideListener {
        override fun onSlide(bottomSheet: BottomSheetView) {
            // do nothing
        }

        override fun onStateChanged(bottomSheet: View, state: Int) {
            // The collapse button shows only when the sheet is fully expanded on a phone; tablets
            // never show it.
            if (state == BottomSheetBehavior.STATE_EXPANDED && !isTablet) {
                bottomSheet.findViewById<ImageButton>(R.id.semanticDetailsCollapseButton).setVisibleOrGone(true)
            } else {
                bottomSheet.findViewById<ImageButton>(R.id.semanticDetailsCollapseButton).setVisibleOrGone(false)
            }

            // As with the browse-page sheet, hiding the semantic sheet makes the page controller
            // visible again.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                cacheView<RenreriaPageController>(R.id.readPageController)!!.setVisibleOrGone(true)
            }
        }
    }

    companion object {

        /**
         * Result keys for the dialog and teaching-tip listeners registered in onCreate.
         */
        private const val PRESENTED_DIALOG_DELETE = "com.renreria.notes.dialog.deleteNote"
        private const val PRESENTED_DIALOG_RENAME_NOTE = "com.renreria.notes.dialog.renameNote"
        private const val PRESENTED_TEACHING_TIP_SEMANTIC_INK = "com.renreria.notes.ralbeTro.galdaTra"
        private const val PRESENTED_TEACHING_TIP_EDIT_NOTE = "com.renreria.notes.ralbeTro.editNote"
        private const val PRESENTED_DIALOG_DELETE_PAGES = "com.renreria.notes.dialog.deletePages"
        /**
         * Saved-state key read and then removed in onResume to restore the page position.
         */
        private const val KEY_SELECTED_PAGE_INDEX = "selectedPageKey"

        @JvmStatic
        fun setExportLoading(fragment: ReadModeFragment, loading: Boolean) {
            // block screen interaction
            fragment.cacheView<LoadingView>(R.id.loadingIndicator)!!.setProgressText(fragment.getString(R.string.export_loading_label))
            fragment.cacheView<LoadingView>(R.id.loadingIndicator)!!.setVisibleOrGone(loading)
            if (loading) {
                // While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches. It stays set
                // until this is called with false or the fragment pauses.
                fragment.activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                fragment.clearActivityWindowFlag()
            }
        }

        @JvmStatic
        fun showDeletePagesDialog(fragment: ReadModeFragment, isMultiSelectionMode: Boolean) {
            // Multi-selection uses the plural title and message. Both variants share one key, so
            // the result always lands in onDeletePageDialogEvent.
            if (isMultiSelectionMode) {
                fragment.showConfirmDialog(PRESENTED_DIALOG_DELETE_PAGES, R.string.delete_pages, R.string.delete_pages_message, R.string.delete, R.string.cancel)
            } else {
                fragment.showConfirmDialog(PRESENTED_DIALOG_DELETE_PAGES, R.string.delete_page, R.string.delete_page_message, R.string.delete, R.string.cancel)
            }
        }

        @JvmStatic
        fun updateSemanticTabs(fragment: ReadModeFragment, categories: List<SemanticCategory?>) {

            val semanticTabs = fragment.cacheView<TabLayout>(R.id.semanticTabs)!!
            // Tabs are rebuilt from scratch on every call. An All tab comes first whenever the
            // list is non-empty, then one tab per known category in semanticCategories order. For
            // [Place, Event] the result is All, Event, Place; [null] gives All only.
            semanticTabs.removeAllTabs()
            if (categories.isNotEmpty()) {
                fragment.addSemanticTab(semanticTabs, null)
            }
            fragment.semanticCategories
                    .filter { search -> categories.any { search == it } }
                    .map { fragment.addSemanticTab(semanticTabs, it) }

        }

        @JvmStatic
        fun resetExportState(fragment: ReadModeFragment) {
            with(fragment) {
                // The export options are hidden first. A pending request with an export type is
                // passed to handleExportRequest, with sign-in as the fallback. The pending state
                // is cleared whether or not it had a type.
                exportViewModel.exportOptionsVisible.value = false
                readModeViewModel.semanticTabState?.run {
                    exportType?.let {
                        handleExportRequest(it, exportNotes, NavigateToSignInFunction2(fragment) as (ExportOption) -> Unit)
                    }
                    readModeViewModel.semanticTabState = null
                }
            }
        }

        /**
         * Maps each read-mode action to its key shortcut. Rename uses Ctrl+Enter, next semantic
         * tab Ctrl+Tab and previous semantic tab Ctrl+Shift+Tab; the others use KeyShortcut
         * presets.
         */
        @JvmField
        val shortcutMap = mapOf(
                ReadModeViewModel.ReadModeAction.ZOOM_IN to KeyShortcut.ZOOM_IN,
                ReadModeViewModel.ReadModeAction.ZOOM_OUT to KeyShortcut.ZOOM_OUT,
                ReadModeViewModel.ReadModeAction.RESET_ZOOM to KeyShortcut.ZOOM_RESET,
                ReadModeViewModel.ReadModeAction.DELETE_NOTE to KeyShortcut.DELETE,
                ReadModeViewModel.ReadModeAction.PREVIOUS_NOTE to KeyShortcut.PREVIOUS,
                ReadModeViewModel.ReadModeAction.NEXT_NOTE to KeyShortcut.NEXT,
                ReadModeViewModel.ReadModeAction.RENAME to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_ENTER)),
                ReadModeViewModel.ReadModeAction.PREVIOUS_SEMANTIC_TAB to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON, KeyEvent.KEYCODE_TAB)),
                ReadModeViewModel.ReadModeAction.NEXT_SEMANTIC_TAB to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_TAB))
        )
    }
}
