/*
 * Shows the notes of the library, or of one topic when the navigation argument topicId is not -1,
 * as a selectable list, and runs the actions chosen for that selection. onCreate registers dialog
 * result handlers, initViewModels builds or reuses the ConflictsCoordinator kept on
 * libraryViewModel, and observeViewModels subscribes to live data from the note, library, sign-in,
 * sync, navigation and selection view models. Note lists flow from those view models into
 * showNotes, which turns them into header and note items for the adapter according to the sort
 * order. Deletes, renames, exports and ink-to-text start from the selection, menu items and
 * dialogs. Most of them end in a forced sync whose two callbacks refresh the list, the topics and
 * the sync status.
 */
package com.renreria.notes.library.fragment

import app.ui.TaggedClickListener as KindedClickListener
import app.library.LibraryItemCallback
import app.library.LibraryNotesAdapter
import app.library.SelectableListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.iterator
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.ExportOption as ServiceType
import callbacks.SyncResultCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renreria.notes.R
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NoteSyncModel
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout
import app.document.FeatureFlags
import app.document.SortOrder
import conflicts.ConflictResolutionListener
import conflicts.ConflictsCoordinator
import app.export.DocType
import app.export.ExportData
import app.export.ExportScope
import app.export.ExportType
import app.export.PdfType
import app.export.PptxType
import app.ink.attachShortcut
import app.ralbetro.DialogButtonClick
import app.ralbetro.DialogEvent
import app.ralbetro.DialogResultListener
import app.ink.getTooltipText
import app.ink.listenForDialogResult as setConfirmDialogListener
import app.ink.listenForRenameResult as setInputDialogListener
import app.ink.listenForRalbeTro as setTeachingTipListener
import app.ink.setVisibleOrGone as setVisible
import app.ink.showIndicatorMessage
import app.ink.showInfoDialog
import app.ink.showInputDialog
import extensions.splitCloudIds
import grouping.NoteGroups
import grouping.NoteTitleComparator
import grouping.NoteTitleDescComparator
import grouping.DateHeaders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import library.DeleteDialogHandler
import library.EmptyDialogHandler
import library.LibraryBaseFragment
import library.LibraryNotesFragmentArgs
import library.NoteIdHandler
import library.RenameDialogHandler
import library.SyncListener
import library.SyncStatusListener
import library.RalbeTroHandler
import library.viewmodel.AddNoteSyncModelToQueueCoroutine
import library.viewmodel.NotesSortTypePersistence
import library.viewmodel.SortTypePersistence
import app.notes.list.ListItem as LibraryItem
import prefs.PreferencesStore
import prefs.RalbeTro
import app.nimbus.SyncingNotes
import app.ui.TaggedClickListener

/**
 * Open so that subclasses can override openTopics, observeNotes, updateTopicTitle, openInkToText
 * and refreshNotes, while the lifecycle and selection overrides marked final keep the wiring set
 * up here.
 */
open class LibraryNotesFragment : LibraryBaseFragment() {
    override val selectionKey: String
        get() = "LibraryNotesFragment"

    @get:JvmName("notesAdapter")
    protected val adapter: SelectableListAdapter
        get() = getAdapter()

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and registered
     * again for the next view. The base class observers are added first.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        observeNotes()

        // One NoteIdHandler is built per call and reused for each item id that the navigation view
        // model posts.
        val refreshHandler = NoteIdHandler(this)
        navigationViewModel.selectedItemIdLive.observe(viewLifecycleOwner) {
            refreshHandler(it)
        }

        // Export progress drives the same shared loading flag as syncing, through showLoading.
        observeExportState(::showLoading)

        with(libraryViewModel) {
            // Any change of sort order reloads the notes, and showNotes then regroups them with
            // the new sort type.
            sortTypeState.observe(viewLifecycleOwner) {
                refreshNotes(null)
            }

            exportDialog.observe(viewLifecycleOwner) { isPresented ->
                if (isPresented) {
                    // The current selection is captured as exportData with EXPORT_NOTE scope
                    // before the dialog opens. resumeExport later replays and clears it.
                    exportData = ExportData(adapter.getSelectedNoteIds(), ExportScope.EXPORT_NOTE)
                    val data = exportData!!
                    // The four function objects supply the dialog's sign-in, export-limit, dismiss
                    // and finish steps. Each is cast to the function type that showExportDialog
                    // takes.
                    showExportDialog(
                        data,
                        NavigateToSignInFunction(this@LibraryNotesFragment) as (ServiceType) -> Unit,
                        ExportLimitDialogFunction(this@LibraryNotesFragment) as () -> Unit,
                        DismissLoadingFunction(this) as () -> Unit,
                        FinishExportFunction(this@LibraryNotesFragment, this) as () -> Unit)
                }
            }

            ralbeTro.observe(viewLifecycleOwner) {
                // Only the INK_TO_TEXT value shows the indicator, anchored on the inkToText menu
                // item. Its request key matches the one registered in onCreate through
                // setTeachingTipListener.
                if (it == RalbeTro.INK_TO_TEXT) {
                    showIndicatorMessage("com.renreria.notes.ralbeTro.inkToText", R.string.ralbetro_itt_text, targetViewId = R.id.inkToText)
                }
            }
        }

        with(noteViewModel) {
            selectedNoteData.observe(viewLifecycleOwner) {
                it?.let { note ->
                    if (adapter.itemCount == 0) requireActivity().invalidateOptionsMenu()
                    // Requires sortTypeState to hold a value, because the item is bound for that
                    // sort type. After binding, the note is opened and selectedNoteLiveData is
                    // reset to null.
                    adapter.bindItem(requireContext(), LibraryItem.NoteItem(note), libraryViewModel.sortTypeState.value!!)
                    navigationViewModel.openNote(note.id)
                    selectedNoteLiveData.value = null
                }
            }
            // An updated note replaces its existing item in place instead of rebuilding the
            // grouped list, and topics are reloaded alongside.
            noteUpdatedData.observe(viewLifecycleOwner) { note ->
                picViewModel.loadTopics()
                adapter.replaceItem(LibraryItem.NoteItem(note))
            }
            syncingData.observe(viewLifecycleOwner) {
                showLoading(it)
            }
        }

        with(signInViewModel) {
            // Resumes an action that was waiting for sign-in. The ids saved in
            // signInViewModel.selectedIds are deselected, handleExport runs for the service that
            // asked for sign-in, and loginEvent is reset so that the event is handled once. While
            // selectedIds is null, the event stays set.
            loginEvent.observe(viewLifecycleOwner) { serviceType ->
                serviceType?.let {
                    selectedIds?.let { ids ->
                        adapter.deselectIds(ids)
                        handleExport(serviceType)
                        loginEvent.value = null
                    }
                }
            }
        }

        with(syncViewModel) {
            // Each true value starts one forced sync with both callbacks and then sets isOnline to
            // false.
            isLoadingData.observe(viewLifecycleOwner) { init ->
                if (init) {
                    forceSync(conflictResolvedCallback, syncCallback)
                    isOnline = false
                }
            }
            // Conflicts met by the syncs that start on login and every 15 minutes
            conflictedDocuments.observe(viewLifecycleOwner) { conflicts ->
                conflictResolvedCallback.onSuccess(conflicts, conflictedDocumentDates)
            }
        }

        // The shared list of syncing note ids locks the matching rows and unlocks the rest.
        SyncingNotes.syncingNotes.observe(viewLifecycleOwner) { syncingNotesIds ->
            updateSyncingNotes(syncingNotesIds)
        }

        // Selection events reach the coordinator only while selectionViewModel.resolving is false.
        selectionViewModel.events.observe(viewLifecycleOwner) { event ->
            if (!selectionViewModel.resolving) {
                libraryViewModel.selectionController?.onConflictEvent(event)
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load happens here, and childScreenOpen is cleared because this list is now the
        // visible screen.
        refreshNotes(null)
        navigationViewModel.childScreenOpen.value = false
    }

    /**
     * For example, one selected note gives the single-selection menu, three give the
     * multiple-selection menu, and zero gives the plain library menu.
     */
    override fun menuResourceFor(selectionSize: Int): Int = when {
        selectionSize == 1 -> R.menu.notes_single_selection_menu
        selectionSize > 1 -> R.menu.notes_multiple_selection_menu
        else -> R.menu.library_menu
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only a successful REQUEST_IMPORT that carries a Uri starts an import. Other
                // request codes, other result codes and a null Uri are ignored.
                REQUEST_IMPORT -> data?.data?.let {
                    // The default title is the localized note title followed by the current time
                    // in h:mm a form, for example the title followed by 3:07 PM.
                    val defaultTitle = "${requireContext().getString(R.string.note_default_title)} ${DateFormat.format("h:mm a", System.currentTimeMillis())}"
                    val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("${requireContext().packageName}.pref", Context.MODE_PRIVATE)
                    // The stored ink-to-text recognition language is passed to the import, with
                    // en_US used when the key is absent.
                    val language = sharedPreferences.getString("keyInkToTextRecognitionLanguageCode", null) ?: "en_US"
                    noteViewModel.importNote(it, defaultTitle, language)
                }
            }
        }
    }

    override fun createAdapter(): SelectableListAdapter {
        // Item callbacks from the adapter go to itemListener, which opens a tapped note.
        return LibraryNotesAdapter().apply {
            callbacks = itemListener
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each request key here must match the requestKey used when that dialog is shown:
        // deleteNote in showDeleteDialog, renameNote in showRenameDialog, and inkToText in the
        // ralbeTro observer. The exportLimit result goes to EmptyDialogHandler.
        setConfirmDialogListener("com.renreria.notes.dialog.deleteNote", DeleteDialogHandler(this) as (String, DialogButtonClick) -> Unit)
        setConfirmDialogListener("com.renreria.notes.dialog.exportLimit", EmptyDialogHandler.INSTANCE)
        setInputDialogListener("com.renreria.notes.dialog.renameNote", RenameDialogHandler(this) as (String, DialogResultListener, String?) -> Unit)
        setTeachingTipListener("com.renreria.notes.ralbeTro.inkToText", RalbeTroHandler(this) as (String, DialogEvent) -> Unit)
    }

    protected val itemListener: LibraryItemCallback = object : LibraryItemCallback {
        override fun onSelected(item: LibraryItem) {
            // Taps are ignored while any item is selected, so a tap in selection mode never opens
            // a note.
            if (adapter.getSelection().isNotEmpty()) return

            if (findNavController().currentDestination?.id == R.id.libraryNotesFragment) {
                // Pending images are dropped only while this fragment is the current destination.
                noteViewModel.pendingImages.clear()
            }
            // Only the all-notes view (topicId -1) fills notesData before opening a note. On the
            // library destination the clear above has emptied pendingImages, so notesData takes
            // notesLiveData. The pendingImages branch is reached only from another destination,
            // and a topic view leaves notesData unchanged.
            if (topicId == -1L) {
                noteViewModel.apply {
                    if (pendingImages.isEmpty()) {
                        notesData.value = notesLiveData.value
                    } else {
                        notesData.value = pendingImages
                    }
                }
            }
            // Posting to selectedItemIdLive also reaches the NoteIdHandler observer registered in
            // observeViewModels, and then the note is opened.
            navigationViewModel.selectedItemIdLive.value = item.id
            navigationViewModel.openNote(item.id)
        }
    }
    /**
     * resumeExport checks this flag and clears it first, so one pending export is replayed at most
     * once.
     */
    var exportPending = false

    /**
     * True while a reload asked for after a conflict download is running.
     */
    @JvmField
    var isReloading = false

    /**
     * A conflict download ended: the refresh spinner stops and the notes are loaded again.
     */
    fun onSynchronizationFinished() {
        // view is null once the view is destroyed, and in that case the spinner lookup is skipped
        // and only the reload runs.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        refreshNotes(null)
    }

    /**
     * A conflict download failed: the sync status shows the error.
     */
    fun onSynchronizationError(error: Exception?) {
        // The same status code, 3, is set by the onError of both sync callbacks.
        syncViewModel.setSyncStatus(3)
    }

    fun reloadNotes(force: Boolean) {
        refreshNotes(null)
        // isReloading is cleared only after the reload request has been issued.
        isReloading = false
    }
    /**
     * The navigation arguments are read lazily, so topicId and topicTitle are first taken from
     * them when the arguments are attached and are then kept for the fragment's lifetime.
     */
    private val args by navArgs<LibraryNotesFragmentArgs>()
    /**
     * The value -1 selects the whole-library path in observeNotes, registerListeners,
     * refreshNotes, updateTopicTitle and itemListener. Any other value is treated as a topic id.
     */
    private val topicId: Long by lazy { args.topicId }
    private val topicTitle: String by lazy { args.topicTitle }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Turning on options-menu participation makes the framework call this fragment's menu
        // callbacks, including onOptionsItemSelected.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_library_notes, container, false)
    }

    fun screenName(): String {
        // Uses the runtime class, so a subclass reports its own simple name.
        return javaClass.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent("Sync Initiated", hashMapOf("Type" to "Pull Down"))
        // picViewModel keeps the id of the topic shown here, or -1 for the whole library.
        picViewModel.lastTopicId = topicId
        // The floating create button and the empty-library primary button get the same listener
        // type and tag, so both start the same action.
        view?.findViewById<FloatingActionButton>(R.id.createNoteBtn)?.setOnClickListener(KindedClickListener(9, this))
        view?.findViewById<RenreriaTemplateLayout>(R.id.emptyLibraryLayout)?.getPrimaryButton()?.setOnClickListener(KindedClickListener(9, this))
        // Needs the inflated view, so it runs here after super.onViewCreated rather than in
        // onCreateView.
        updateTopicTitle()
    }

    final override fun getSortTypePersistence(): SortTypePersistence {
        // Sort choices are read and written through a new NotesSortTypePersistence over a new
        // PreferencesStore on each call.
        return NotesSortTypePersistence(PreferencesStore(requireContext()))
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base result is discarded, and every item is reported as handled by returning true.
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.selectAll -> {
                // Select-all works as a toggle. When canSelectAll is true the selection is
                // committed, and otherwise every item is selected. setMenuTooltips uses the same
                // test to choose the deselect or select tooltip.
                if (adapter.canSelectAll()) {
                    adapter.commitSelection()
                } else {
                    adapter.selectAll()
                }
            }

            R.id.inkToText -> {
                // Ink-to-text acts only when exactly one note is selected. The selection is saved
                // in signInViewModel.selectedIds so that the loginEvent observer can finish the
                // action after sign-in.
                if (adapter.getSelectedNoteIds().size == 1) {
                    signInViewModel.selectedIds = adapter.getSelection().toList()
                    handleExport(ServiceType.ITT)
                }
            }

            // This only raises the flag. The exportDialog observer captures the selection and
            // shows the dialog.
            R.id.export -> libraryViewModel.exportDialog.value = true

            R.id.topics -> {
                openTopics()
            }

            R.id.deleteNote -> {
                libraryViewModel.deleteDialog.value = true
            }

            R.id.renameNote -> {
                libraryViewModel.renameDialog.value = true
            }

            android.R.id.home -> {
                // Home leaves the screen when nothing is selected. With a selection, it commits
                // the selection and stays.
                if (adapter.getSelection().isEmpty()) {
                    findNavController().popBackStack()
                } else {
                    adapter.commitSelection()
                }
            }
        }

        return true
    }

    open fun openTopics() {
        // Skipped unless this fragment is the current destination, because the navigation action
        // ids used below are defined on this destination.
        if (isNotOnLibrary()) return

        // The selected ids are passed to the topic manager as a LongArray under selectedNoteIds.
        val ids = adapter.getSelection().toList().toLongArray()

        val destination: Int

        // Tablets open the topic manager as a dialog. Other devices open it as a full screen, so
        // childScreenOpen is raised first.
        if (resources.getBoolean(R.bool.isTablet)) {
            destination = R.id.action_libraryNotesFragment_to_topicManagerFragmentDialog
        } else {
            navigationViewModel.childScreenOpen.value = true
            destination = R.id.action_libraryNotesFragment_to_topicManagerFragment
        }

        findNavController().navigate(destination, bundleOf("selectedNoteIds" to ids))
    }

    override fun onItemsChanged() {
        // A list change forces a sync unless conflicts are being resolved, in which case only the
        // refresh spinner is stopped.
        if (!selectionViewModel.resolving) {
            analytics.trackEvent("Sync started", hashMapOf("Type" to "Pull Down"))
            syncViewModel.forceSync(conflictResolvedCallback, syncCallback)
        } else {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }
    }

    final override fun renameItem(
            selectedNoteId: Long,
            newTitle: String,
    ) {
        // Returns without doing anything when the adapter holds no NoteItem for the id.
        val noteItem = adapter.findItem(selectedNoteId) as? LibraryItem.NoteItem ?: return
        val note = noteItem.note
        // After the rename completes, a NoteSyncModel flagged with isNoteRename is queued on the
        // IO dispatcher in libraryViewModel's scope. That scope belongs to the view model, so the
        // queueing is not tied to this view.
        noteViewModel.renameNote(note, newTitle) {
            val libraryViewModel = libraryViewModel
            val model = NoteSyncModel(
                    noteId = note.id,
                    cloudId = note.cloudId,
                    cloudVersion = note.cloudVersion,
                    title = note.title,
                    isNoteRename = true,
            )
            libraryViewModel.viewModelScope.launch(Dispatchers.IO,
                block = AddNoteSyncModelToQueueCoroutine(libraryViewModel, model, null) as suspend CoroutineScope.() -> Unit)
        }
        // The local copy is removed and the topic refreshed right after the rename request, before
        // the forced sync. The renamed note is not posted as the selected one, which would list it
        // again and open it.
        noteViewModel.updateNote(note, withDate = false)
        picViewModel.loadTopics()
        analytics.trackEvent("Note rename Completed")

        syncViewModel.forceSync(conflictResolvedCallback, syncCallback)
    }

    final override fun setMenuTooltips(menu: Menu) {
        super.setMenuTooltips(menu)

        // Tooltips are set only for search, selectAll, export and inkToText. Other items keep
        // whatever the base class set.
        for (item in menu) {
            when (item.itemId) {
                R.id.search -> {
                    MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.search, R.string.shortcut_fountain_pen_or_serach))
                }

                R.id.selectAll -> {
                    if (adapter.canSelectAll()) {
                        MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.library_tooltip_deselect_all, null))
                    } else {
                        MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.library_tooltip_select_all, R.string.shortcut_select_all))
                    }
                }

                R.id.export -> {
                    MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.tooltip_export, null))
                }

                R.id.inkToText -> {
                    MenuItemCompat.setTooltipText(item, getTooltipText(resources, R.string.tooltip_ink_to_text, null))
                }
            }
        }
    }

    override fun updateMenuItems(
            visible: Boolean,
            menu: Menu,
    ) {
        // The current menu must contain search and sort items, because findItem's result is used
        // here without a null check.
        menu.findItem(R.id.search).isVisible = visible
        menu.findItem(R.id.sort).isVisible = visible

        // With the flag on, importNote is made visible when the menu has it. With the flag off,
        // this method leaves that item as the menu resource defined it.
        if (FeatureFlags.isEnabled("importExportWadocUim")) {
            menu.findItem(R.id.importNote)?.let { it.isVisible = true }
        }
    }

    final override fun initViewModels(savedInstanceState: Bundle?) {
        super.initViewModels(savedInstanceState)

        // A coordinator kept on libraryViewModel survives view re-creation. In that case its
        // activity, view models and lifecycle owner are replaced with the current ones, and
        // otherwise a new coordinator is built from them.
        libraryViewModel.selectionController?.also { controller ->
            controller.activity = requireActivity()
            controller.conflictsViewModel = selectionViewModel
            controller.syncViewModel = syncViewModel
            controller.notesViewModel = noteViewModel
            controller.fragmentManager = viewLifecycleOwner
        } ?: run {
            libraryViewModel.selectionController = ConflictsCoordinator(
                    requireActivity(),
                    selectionViewModel,
                    syncViewModel,
                    noteViewModel,
                    viewLifecycleOwner,
            )
        }
        // Listeners are then set on whichever coordinator is present, new or reused, so they call
        // back into this fragment instance.
        libraryViewModel.selectionController?.also { controller ->
            controller.conflictsViewModel.actions = ConflictResolutionListener(controller)
            controller.downloadListener = SyncListener(this)
            controller.progressListener = SyncStatusListener(this)
        }
    }

    final override fun showDeleteDialog() {
        var title: String
        var message: String
        // For example, one selected note uses the single-note title and message. Four selected
        // notes give the many-notes message followed by " 4 ", the notes word and "?".
        if (adapter.getSelection().size == 1) {
            title = resources.getString(R.string.delete_note_button_label)
            message = resources.getString(R.string.delete_note_dialog_message)
        } else {
            title = getString(R.string.delete_notes_button_label)
            message = resources.getString(R.string.delete_note_many_dialog_message) + " " + adapter.getSelection().size + " " + getString(R.string.notes_many) + "?"
        }
        analytics.trackEvent("Note delete Started")
        // This request key matches the deleteNote listener registered in onCreate.
        showInfoDialog(
                requestKey = "com.renreria.notes.dialog.deleteNote",
                title = title,
                message = message,
                positiveButton = getString(R.string.delete),
                negativeButton = getString(R.string.cancel),
        )
    }

    final override fun showRenameDialog() {
        analytics.trackEvent("Note rename Started")
        // The input is prefilled with selectedItemName, and the result returns through the
        // renameNote listener registered in onCreate.
        showInputDialog(
                requestKey = "com.renreria.notes.dialog.renameNote",
                titleResId = R.string.rename_note_dialog_title,
                positiveButtonResId = R.string.rename,
                negativeButtonResId = R.string.cancel,
                inputText = selectedItemName,
        )
    }

    final override fun setupSelection() {
        // picViewModel.noteId receives the topic id, which is -1 in the all-notes view.
        picViewModel.noteId.value = topicId
    }

    override fun setSelectionMode(enabled: Boolean) {
        // Toggles the empty-state view: the empty-topic text when topicId is above -1, and
        // otherwise the empty-library layout. updateNotesFragment passes true when the list is
        // empty.
        if (topicId > -1L) {
            requireView().findViewById<TextView>(R.id.emptyTopicDetailView).setVisible(enabled)
        } else {
            requireView().findViewById<RenreriaTemplateLayout>(R.id.emptyLibraryLayout).setVisible(enabled)
        }
    }

    override fun registerListeners() {
        // Shows the list already cached in the matching LiveData without waiting for a new
        // emission. A null value shows nothing.
        if (topicId != -1L) {
            noteViewModel.filteredNotesLiveData.value?.let { showNotes(it) }
        } else {
            noteViewModel.notesLiveData.value?.let { showNotes(it) }
        }
    }

    override fun observeShortcuts() {
        super.observeShortcuts()
        // Ctrl+F opens search, and the new-note shortcut posts -1 to timestampEvents. The handler
        // returns true for every event it receives.
        requireActivity().attachShortcut(viewLifecycleOwner, shortcuts) { event ->
            when (event) {
                LibraryAction.ADD_NOTE -> navigationViewModel.timestampEvents.value = -1L
                LibraryAction.SEARCH -> openSearch()
            }
            true
        }
    }

    // Refreshes the notes after a sync that resolved conflicts
    private val conflictResolvedCallback = object : SyncResultCallback {
        override fun onSuccess(
                newNotesIds: Array<String>?,
                conflictedDocumentDates: Array<String>,
        ) {
            // sortingDialogShown is cleared on both outcomes of this callback, and onNoteExported
            // sets it before it shows conflicts.
            libraryViewModel.sortingDialogShown = false
            // A null array of new note ids is passed on as an empty array.
            libraryViewModel.selectionController?.showPendingConflicts(newNotesIds ?: emptyArray(), conflictedDocumentDates)

            refreshNotes(null)
        }

        override fun <T : Exception> onError(error: T) {
            // On error, the list is not reloaded. Only the status and the spinner change.
            libraryViewModel.sortingDialogShown = false
            syncViewModel.setSyncStatus(3)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun onStarted() {}
    }

    /**
     * Plain sync outcome: success reloads topics and sets status 1, failure sets status 3, and
     * both stop the refresh spinner. Neither case reloads the notes.
     */
    private val syncCallback = object : SyncResultCallback {
        override fun onSuccess(
                newNotesIds: Array<String>?,
                conflictedDocumentDates: Array<String>,
        ) {
            picViewModel.loadTopics()
            syncViewModel.setSyncStatus(1)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun <T : Exception> onError(error: T) {
            syncViewModel.setSyncStatus(3)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun onStarted() {}
    }

    open fun observeNotes() {
        // The LiveData observed depends on topicId: the filtered list for a topic, the full list
        // otherwise. registerListeners reads from the same pair.
        if (topicId != -1L) {
            noteViewModel.filteredNotesLiveData.observe(viewLifecycleOwner) {
                updateNotesFragment(it)
            }
        } else {
            noteViewModel.notesLiveData.observe(viewLifecycleOwner) {
                updateNotesFragment(it)
            }
        }
    }

    private fun updateNotesFragment(notes: List<Note>?) {
        // A null list is ignored, so the adapter, the empty state and the spinner stay as they
        // were.
        notes?.let {
            showNotes(it)

            setSelectionMode(it.isEmpty())
            // updateMenuItems shows search and sort only while there are notes.
            requireActivity().invalidateOptionsMenu()

            // requireView is safe to call here only because this runs from observers bound to
            // viewLifecycleOwner, which fire only while the view exists.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }
    }

    fun showNotes(notes: List<Note>) {
        val context = requireContext()
        // The sort type decides grouping. Title sorts build headers inline, created and modified
        // sorts go to NoteGroupBuilder, and any other value, including null, is grouped as
        // SortByCreated(false).
        val sortType = libraryViewModel.sortTypeState.value
        val items: ArrayList<LibraryItem>
        if (sortType is SortOrder.SortByTitle) {
            // Notes sorted by title get a header for each new title group
            val sorted = if (sortType.ascending) notes.sortedWith(NoteTitleComparator<Note>()) else notes.sortedWith(NoteTitleDescComparator<Note>())
            items = ArrayList()
            // Keeps insertion order and maps each header title to its header item, so a title
            // group gets a single header however many notes share it.
            val headers = LinkedHashMap<String, LibraryItem.HeaderItem>()
            sorted.forEachIndexed { index, note ->
                val header = DateHeaders.HeaderFactory.headerForTitle(note.title, headers)
                // The position is the number of headers added plus the note index, which is always
                // the current end of items. For notes A1, A2 and B1, A1 inserts header A at 0 and
                // the note at 1. A2 lands at 1+1=2. B1 gives 1+2=3, which puts header B at 3 and
                // the note at 4.
                var position = headers.size + index
                if (!headers.containsKey(header.title)) {
                    items.add(position, header)
                    position++
                    headers[header.title] = header
                }
                // Each note raises the count of the header returned for it and is linked to that
                // header.
                header.itemsCount++
                items.add(position, LibraryItem.NoteItem(note, header))
            }
        } else if (sortType is SortOrder.SortByCreated || sortType is SortOrder.SortByModified) {
            items = NoteGroups.NoteGroupBuilder.groupNotes(context, notes, sortType)
        } else {
            items = NoteGroups.NoteGroupBuilder.groupNotes(context, notes, SortOrder.SortByCreated(false))
        }

        adapter.submitItems(items, libraryViewModel.sortTypeState.value)
        refreshVisibleItems()

        // Assigning statusMessage its own value notifies its observers again after the list
        // changes.
        navigationViewModel.statusMessage.apply { value = value }

        // When SyncingNotes still holds cloud ids, they are handed to the note view model, and the
        // rows are then locked from noteViewModel.selectedNoteIds.
        if (SyncingNotes.cloudIds.size > 0) {
            noteViewModel.setNotesSyncing(SyncingNotes.cloudIds)
            updateSyncingNotes(noteViewModel.selectedNoteIds)
        }
    }

    fun updateSyncingNotes(ids: List<Long>) {
        // Note rows whose id is in ids are locked, and all other note rows are unlocked, while
        // header rows are left untouched. For example, ids [2, 5] over notes 1, 2 and 3 lock 2 and
        // unlock 1 and 3, and 5 matches nothing. ids is also copied into
        // noteViewModel.selectedNoteIds.
        val syncNotesItems = adapter.items.filter { it is LibraryItem.NoteItem && it.id in ids }.toList()
        noteViewModel.selectedNoteIds = ids.toMutableList()

        syncNotesItems.forEach { it as LibraryItem.NoteItem; it.locked = true }

        adapter.items.filter { it is LibraryItem.NoteItem && it.id !in ids }.toList().forEach {
            (it as LibraryItem.NoteItem).let { it.locked = false }
        }
        // The lock flags change on the existing item objects, so a full notifyDataSetChanged is
        // used to redraw every row.
        adapter.notifyDataSetChanged()
    }

    open fun updateTopicTitle() {
        // Hidden in the all-notes view. In a topic view it shows R.string.topicsTitle formatted
        // with the topics label and topicTitle.
        if (topicId == -1L) {
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).setVisible(false)
        } else {
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).setVisible(true)
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).text = getString(R.string.topicsTitle, getString(R.string.notes_topics_label), topicTitle)
        }
    }

    fun handleExport(serviceType: ServiceType) {
        // Signed-out users are sent to sign-in with the service type, and the loginEvent observer
        // calls back into this method after login. When signed in, each export type starts with
        // the selected notes, and the selection is committed afterwards, including for types
        // matched by else.
        if (signInViewModel.isLoggedIn()) {
            when (serviceType) {
                ServiceType.EXPORT_DOC ->
                    this@LibraryNotesFragment.startExport(
                            DocType.INSTANCE,
                            adapter.getSelectedNoteIds(),
                    )

                ServiceType.EXPORT_PDF ->
                    this@LibraryNotesFragment.startExport(
                            PdfType.INSTANCE,
                            adapter.getSelectedNoteIds(),
                    )

                ServiceType.EXPORT_PPTX ->
                    this@LibraryNotesFragment.startExport(
                            PptxType.INSTANCE,
                            adapter.getSelectedNoteIds(),
                    )

                ServiceType.EXPORT_SVG ->
                    this@LibraryNotesFragment.startExport(
                            ExportType.ImageType.SvgType.INSTANCE,
                            adapter.getSelectedNoteIds(),
                    )

                // Ink-to-text takes the first selected note and marks a child screen as open
                // before navigating.
                ServiceType.ITT -> {
                    navigationViewModel.childScreenOpen.value = true
                    this@LibraryNotesFragment.openInkToText(
                            adapter.getSelectedNoteIds().first().id,
                    )
                }

                else -> {}
            }
            adapter.commitSelection()
        } else {
            this@LibraryNotesFragment.navigateToSignInFragment(serviceType)
        }
    }

    fun navigateToSignInFragment(serviceType: ServiceType) {
        // Guarded like openTopics. The service type is passed to sign-in under service_type.
        if (isNotOnLibrary()) return
        navigationViewModel.childScreenOpen.value = true
        findNavController().navigate(R.id.action_libraryNotesFragment_to_syveriaSignInFragment, bundleOf("service_type" to serviceType))
    }

    open fun openInkToText(selectedNoteId: Long) {
        if (isNotOnLibrary()) return
        findNavController().navigate(
                R.id.action_libraryNotesFragment_to_inkToTextRecognitionFragment,
                bundleOf(
                        "selectedNoteId" to selectedNoteId,
                ),
        )
    }

    fun isNotOnLibrary(): Boolean {
        // True when another destination, or no destination, is current. The navigation methods
        // here return early in that case.
        return findNavController().currentDestination?.id != R.id.libraryNotesFragment
    }

    fun showLoading(loading: Boolean) {
        // Every loading indicator in this class goes through this single shared flag.
        navigationViewModel.loading.value = loading
    }

    final override fun onNoteExported(note: Note) {
        // A note whose cloud id is null or empty gets a failure toast. Otherwise
        // sortingDialogShown is set, and the note's cloud id string is split into ids that are
        // shown as pending conflicts.
        if (note.cloudId.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.operation_failed_message, Toast.LENGTH_SHORT).show()
        } else {
            libraryViewModel.sortingDialogShown = true
            libraryViewModel.selectionController?.showPendingConflicts((note.cloudId ?: "").splitCloudIds().toTypedArray(), "".splitCloudIds().toTypedArray())
        }
    }

    fun resumeExport() {
        // Clears the flag and the loading indicator, and then replays the saved export only when
        // it has a type. exportData is dropped in either case once it has been read.
        if (exportPending) {
            exportPending = false
            showLoading(false)
            libraryViewModel.exportData?.let { exportData ->
                exportData.exportType?.let { type ->
                    handleExportRequest(type, exportData.exportNotes, ::navigateToSignInFragment)
                }
                libraryViewModel.exportData = null
            }
        }
    }

    fun deleteSelected() {
        // Two asynchronous steps run: deleting the notes and removing them from topics. Each
        // completion sets its own flag and calls refreshIfReady, so the sync is forced only by
        // whichever step finishes second. commitSelection runs only after both requests have read
        // the selection.
        var notesDeleted = false
        var originalNotesDeleted = false

        if (adapter.getSelection().size == 1) {
            val noteItem = adapter.findItem(adapter.getSelection().first()) as LibraryItem.NoteItem
            noteViewModel.deleteNote(noteItem.note, signInViewModel.isLoggedIn()) {
                notesDeleted = true
                refreshIfReady(true, originalNotesDeleted)
            }
        } else {
            noteViewModel.deleteNotes(adapter.getSelection().toList(), signInViewModel.isLoggedIn()) {
                notesDeleted = true
                refreshIfReady(true, originalNotesDeleted)
            }
        }

        picViewModel.removeNotesFromTopic(adapter.getSelection().toList()) {
            originalNotesDeleted = true
            refreshIfReady(notesDeleted, true)
        }

        adapter.commitSelection()

        analytics.trackEvent("Note Delete Completed")
    }

    private fun refreshIfReady(
            notesDeleted: Boolean,
            originalNotesDeleted: Boolean,
    ) {
        // Forces a sync only when both flags are true, which is once per deleteSelected.
        if (notesDeleted && originalNotesDeleted) {
            syncViewModel.forceSync(conflictResolvedCallback, syncCallback)
        }
    }

    open fun refreshNotes(title: String?) {
        // The all-notes view reloads every note. A topic view lists that topic's note ids, and
        // when the topic is no longer found the fragment pops itself off the back stack.
        if (topicId == -1L) {
            noteViewModel.refreshNotes()
        } else {
            picViewModel.getTopic(topicId)?.let { topic ->
                noteViewModel.updateNotesList(topic.noteIds.toList())
            } ?: this@LibraryNotesFragment.findNavController().popBackStack()
        }
    }

    /**
     * Keyboard actions handled in observeShortcuts through the shortcuts map below.
     */
    enum class LibraryAction {
        ADD_NOTE,
        SEARCH,
    }

    companion object {
        @JvmField
        val shortcuts: Map<LibraryAction, KeyShortcut> = mapOf(
                LibraryAction.ADD_NOTE to KeyShortcut.NEW,
                LibraryAction.SEARCH to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_F)),
        )
    }
}
