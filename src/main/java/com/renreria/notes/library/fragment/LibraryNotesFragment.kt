package com.renreria.notes.library.fragment

import actions.KindedClickListener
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
import auth.ServiceType
import callbacks.SyncResultCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renreria.notes.R
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NoteSyncModel
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout
import app.document.FeatureFlags
import common.SortType
import conflicts.ConflictResolutionListener
import conflicts.ConflictsCoordinator
import app.export.DocType
import app.export.ExportData
import app.export.ExportScope
import app.export.ExportType
import app.export.PdfType
import app.export.PptxType
import extensions.bindShortcuts
import extensions.setConfirmDialogListener
import extensions.setInputDialogListener
import extensions.setTeachingTipListener
import extensions.setVisible
import extensions.showConfirmDialog
import extensions.showInputDialog
import extensions.showTeachingTip
import extensions.splitCloudIds
import extensions.tooltipText
import grouping.NoteGroups
import grouping.NoteTitleComparator
import grouping.NoteTitleDescComparator
import grouping.TitleHeaders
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
import librarystate.LibraryViewModelRepository
import library.viewmodel.NotesSortTypePersistence
import models.LibraryItem
import prefs.PreferencesStore
import prefs.RalbeTro
import app.nimbus.CloudDatabase
import app.ui.TaggedClickListener

open class LibraryNotesFragment : LibraryBaseFragment() {
    override fun observeViewModels() {
        super.observeViewModels()
        observeNotes()

        val refreshHandler = NoteIdHandler(this)
        getNavigationViewModel().refreshRequest.observe(viewLifecycleOwner) {
            refreshHandler(it)
        }

        setLoadingHandler(::showLoading)

        with(getLibraryViewModel()) {
            // Any sort change reloads notes so they are regrouped.
            sortType.observe(viewLifecycleOwner) {
                refreshNotes(null)
            }

            dialogVisible.observe(viewLifecycleOwner) { isPresented ->
                if (isPresented) {
                    // Export data is stored on the library view model before the dialog opens, so
                    // its handlers see the current selection.
                    exportData = ExportData(adapter.getSelectedNotes(), ExportScope.EXPORT_NOTE)
                    val data = exportData!!
                    showExportDialog(
                        data,
                        ExportSignInHandler(this@LibraryNotesFragment),
                        ExportLimitHandler(this@LibraryNotesFragment),
                        ExportCancelHandler(this),
                        ExportFinishHandler(this@LibraryNotesFragment, this))
                }
            }

            ralbeTro.observe(viewLifecycleOwner) {
                if (it == RalbeTro.INK_TO_TEXT) {
                    showTeachingTip("com.renreria.notes.ralbeTro.inkToText", R.string.ralbetro_itt_text, anchorViewId = R.id.inkToText)
                }
            }
        }

        with(getNoteViewModel()) {
            selectedNoteData.observe(viewLifecycleOwner) {
                it?.let { note ->
                    if (adapter.itemCount == 0) requireActivity().invalidateOptionsMenu()
                    // Assumes the sort type has already been set.
                    adapter.insertNote(requireContext(), LibraryItem.NoteItem(note), getLibraryViewModel().sortType.value!!)
                    getNavigationViewModel().openNote(note.id)
                    pendingSelection.value = null
                }
            }
            noteUpdatedData.observe(viewLifecycleOwner) { note ->
                getTopicViewModel().refreshNote(note.id)
                adapter.replaceItem(LibraryItem.NoteItem(note))
            }
            loading.observe(viewLifecycleOwner) {
                showLoading(it)
            }
        }

        with(getSignInViewModel()) {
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

        with(getSyncViewModel()) {
            isLoadingData.observe(viewLifecycleOwner) { init ->
                if (init) {
                    forceSync(conflictResolvedCallback, syncCallback)
                    isOnline.value = false
                }
            }
        }

        CloudDatabase.syncingNotes.observe(viewLifecycleOwner) { syncingNotesIds ->
            updateSyncingNotes(syncingNotesIds)
        }

        getSelectionViewModel().selectionChanged.observe(viewLifecycleOwner) { event ->
            if (!getSelectionViewModel().syncPending) {
                getLibraryViewModel().selectionController?.onConflictEvent(event)
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Notes load once the activity exists, and no child screen counts as open.
        refreshNotes(null)
        getNavigationViewModel().childScreenOpen.value = false
    }

    /**
     * No selection shows the library menu, one note the single menu, more the multiple menu.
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
                importRequestCode -> data?.data?.let {
                    // The title is the default title plus the current time, e.g. "<default title>
                    // 3:07 PM".
                    val defaultTitle = "${requireContext().getString(R.string.note_default_title)} ${DateFormat.format("h:mm a", System.currentTimeMillis())}"
                    val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("${requireContext().packageName}.pref", Context.MODE_PRIVATE)
                    // Recognition language falls back to "en_US" when the preference is unset.
                    val language = sharedPreferences.getString("keyInkToTextRecognitionLanguageCode", null) ?: "en_US"
                    getNoteViewModel().importNote(it, defaultTitle, language)
                }
            }
        }
    }

    override fun createAdapter(): SelectableListAdapter {
        return LibraryNotesAdapter().apply {
            setListener(itemListener)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfirmDialogListener("com.renreria.notes.dialog.deleteNote", DeleteDialogHandler(this))
        setConfirmDialogListener("com.renreria.notes.dialog.exportLimit", EmptyDialogHandler)
        setInputDialogListener("com.renreria.notes.dialog.renameNote", RenameDialogHandler(this))
        setTeachingTipListener("com.renreria.notes.ralbeTro.inkToText", RalbeTroHandler(this))
    }

    private val itemListener: LibraryItemCallback = object : LibraryItemCallback {
        override fun onSelected(item: LibraryItem) {
            // While any item is selected, a tap does not open the note.
            if (adapter.getSelection().isNotEmpty()) return

            // Pending images are dropped only when the tap happens on the library destination
            // itself.
            if (findNavController().currentDestination?.id == R.id.libraryNotesFragment) {
                getNoteViewModel().pendingImages.clear()
            }
            // With no topic (-1), the note viewer gets the pending images if there are any,
            // otherwise the full notes list.
            if (topicId == -1L) {
                getNoteViewModel().apply {
                    if (pendingImages.isEmpty()) {
                        notesData.value = notesLiveData.value
                    } else {
                        notesData.value = pendingImages
                    }
                }
            }
            getNavigationViewModel().selectedNoteId.value = item.id
            getNavigationViewModel().openNote(item.id)
        }
    }
    var exportPending = false
    private val args by navArgs<LibraryNotesFragmentArgs>()
    /**
     * Arguments are read lazily on first use, not at construction.
     */
    private val topicId: Long by lazy { args.topicId }
    private val topicTitle: String by lazy { args.topicTitle }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        setupActionBar()
        return inflater.inflate(R.layout.fragment_library_notes, container, false)
    }

    final override fun screenName(): String {
        return javaClass.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent("Sync Initiated", hashMapOf("Type" to "Pull Down"))
        getTopicViewModel().currentTopicId = topicId
        view?.findViewById<FloatingActionButton>(R.id.createNoteBtn)?.setOnClickListener(KindedClickListener(9, this))
        view?.findViewById<RenreriaTemplateLayout>(R.id.emptyLibraryLayout)?.getPrimaryButton()?.setOnClickListener(TaggedClickListener(10, this))
        updateTopicTitle()
    }

    final override fun createRepository(): LibraryViewModelRepository {
        return NotesSortTypePersistence(PreferencesStore(requireContext()))
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.selectAll -> {
                // When canSelectAll() is true this item commits the selection. setMenuTooltips
                // shows the deselect tooltip in that same state, so the two branches must stay in
                // step.
                if (adapter.canSelectAll()) {
                    adapter.commitSelection()
                } else {
                    adapter.selectAll()
                }
            }

            R.id.inkToText -> {
                // Ink to text needs exactly one selected note. Its ids are stored so a later login
                // event can resume the same export.
                if (adapter.getSelectedNotes().size == 1) {
                    getSignInViewModel().selectedIds = adapter.getSelection().toList()
                    handleExport(ServiceType.ITT)
                }
            }

            R.id.export -> getLibraryViewModel().exportDialog.value = true

            R.id.topics -> {
                openTopics()
            }

            R.id.deleteNote -> {
                getLibraryViewModel().deleteDialog.value = true
            }

            R.id.renameNote -> {
                getLibraryViewModel().renameDialog.value = true
            }

            // With a selection, Home clears the selection instead of leaving the screen.
            android.R.id.home -> {
                if (adapter.getSelection().isEmpty()) {
                    findNavController().popBackStack()
                } else {
                    clearSelection()
                }
            }
        }

        // Every item is reported as handled, including ids not matched above.
        return true
    }

    open fun openTopics() {
        // Navigation actions are defined from the library destination. Navigating with one from
        // another destination throws, so this returns early instead.
        if (isNotOnLibrary()) return

        val ids = adapter.getSelection().toList().toLongArray()

        val destination: Int

        // Tablets open topics as a dialog. Phones open a full screen and mark a child screen open.
        if (resources.getBoolean(R.bool.isTablet)) {
            destination = R.id.action_libraryNotesFragment_to_topicManagerFragmentDialog
        } else {
            getNavigationViewModel().childScreenOpen.value = true
            destination = R.id.action_libraryNotesFragment_to_topicManagerFragment
        }

        findNavController().navigate(destination, bundleOf("selectedNoteIds" to ids))
    }

    override fun onItemsChanged() {
        // When a sync is pending, no new sync starts and only the refresh spinner stops.
        if (!getSelectionViewModel().syncPending) {
            analytics.trackEvent("Sync started", hashMapOf("Type" to "Pull Down"))
            getSyncViewModel().forceSync(conflictResolvedCallback, syncCallback)
        } else {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }
    }

    final override fun renameItem(
            selectedNoteId: Long,
            newTitle: String,
    ) {
        // Ids that are missing or not notes are ignored.
        val noteItem = adapter.findItem(selectedNoteId) as? LibraryItem.NoteItem ?: return
        val note = noteItem.note
        getNoteViewModel().renameNote(note, newTitle) {
            val libraryViewModel = getLibraryViewModel()
            val model = NoteSyncModel(
                    noteId = note.id,
                    noteCloudId = note.cloudId,
                    noteVersion = note.cloudVersion,
                    noteName = note.title,
                    noteDirty = true,
            )
            // Queueing the sync model runs on the IO dispatcher inside the library view model's
            // scope.
            libraryViewModel.viewModelScope.launch(Dispatchers.IO) {
                libraryViewModel.addNoteSyncModelToQueueCoroutine(model)
            }
        }
        // The local copy is removed and the topic refreshed right after the rename request, before
        // the forced sync.
        getNoteViewModel().removeNoteLocally(note)
        getTopicViewModel().refreshNote(note.id)
        analytics.trackEvent("Note rename Completed")

        getSyncViewModel().forceSync(conflictResolvedCallback, syncCallback)
    }

    final override fun setMenuTooltips(menu: Menu) {
        super.setMenuTooltips(menu)

        for (item in menu) {
            when (item.itemId) {
                R.id.search -> {
                    MenuItemCompat.setTooltipText(item, resources.tooltipText(R.string.search, R.string.shortcut_fountain_pen_or_serach))
                }

                R.id.selectAll -> {
                    if (adapter.canSelectAll()) {
                        MenuItemCompat.setTooltipText(item, resources.tooltipText(R.string.library_tooltip_deselect_all, null))
                    } else {
                        MenuItemCompat.setTooltipText(item, resources.tooltipText(R.string.library_tooltip_select_all, R.string.shortcut_select_all))
                    }
                }

                R.id.export -> {
                    MenuItemCompat.setTooltipText(item, resources.tooltipText(R.string.tooltip_export, null))
                }

                R.id.inkToText -> {
                    MenuItemCompat.setTooltipText(item, resources.tooltipText(R.string.tooltip_ink_to_text, null))
                }
            }
        }
    }

    override fun updateMenuItems(
            visible: Boolean,
            menu: Menu,
    ) {
        menu.findItem(R.id.search).isVisible = visible
        menu.findItem(R.id.sort).isVisible = visible

        // The import item is only made visible here and never hidden.
        if (FeatureFlags.isEnabled("importExportWadocUim")) {
            menu.findItem(R.id.importNote)?.let { it.isVisible = true }
        }
    }

    final override fun initViewModels(savedInstanceState: Bundle?) {
        super.initViewModels(savedInstanceState)

        // The coordinator is kept on the library view model and reused. Its activity, view models
        // and lifecycle owner are rebound to this fragment's current ones, and a new coordinator
        // is built only when none exists.
        getLibraryViewModel().selectionController?.also { controller ->
            controller.activity = requireActivity()
            controller.conflictsViewModel = getSelectionViewModel()
            controller.syncViewModel = getSyncViewModel()
            controller.notesViewModel = getNoteViewModel()
            controller.fragmentManager = viewLifecycleOwner
        } ?: run {
            getLibraryViewModel().selectionController = ConflictsCoordinator(
                    requireActivity(),
                    getSelectionViewModel(),
                    getSyncViewModel(),
                    getNoteViewModel(),
                    viewLifecycleOwner,
            )
        }
        // Listeners are attached after either branch, so a reused coordinator is also wired to
        // this fragment.
        getLibraryViewModel().selectionController?.also { controller ->
            controller.conflictsViewModel.listener = ConflictResolutionListener(controller)
            controller.syncListener = SyncListener(this)
            controller.syncHelper = SyncStatusListener(this)
        }
    }

    final override fun showDeleteDialog() {
        var title: String
        var message: String
        // For several notes the message reads "<message> 3 <notes>?" for a selection of 3.
        if (adapter.getSelection().size == 1) {
            title = resources.getString(R.string.delete_note_button_label)
            message = resources.getString(R.string.delete_note_dialog_message)
        } else {
            title = getString(R.string.delete_notes_button_label)
            message = resources.getString(R.string.delete_note_many_dialog_message) + " " + adapter.getSelection().size + " " + getString(R.string.notes_many) + "?"
        }
        analytics.trackEvent("Note delete Started")
        showConfirmDialog(
                tag = "com.renreria.notes.dialog.deleteNote",
                title = title,
                message = message,
                positive = getString(R.string.delete),
                negative = getString(R.string.cancel),
        )
    }

    final override fun showRenameDialog() {
        analytics.trackEvent("Note rename Started")
        showInputDialog(
                tag = "com.renreria.notes.dialog.renameNote",
                title = R.string.rename_note_dialog_title,
                positive = R.string.rename,
                negative = R.string.cancel,
                defaultText = noteTitleForDialog(),
        )
    }

    final override fun setupSelection() {
        getTopicViewModel().selectedTopicId.value = topicId
    }

    override fun setSelectionMode(enabled: Boolean) {
        // Picks the empty view for a topic or for the whole library. A true value shows it.
        if (topicId > -1L) {
            requireView().findViewById<TextView>(R.id.emptyTopicDetailView).setVisible(enabled)
        } else {
            requireView().findViewById<RenreriaTemplateLayout>(R.id.emptyLibraryLayout).setVisible(enabled)
        }
    }

    override fun reloadNotes() {
        // Reads the current cached list once and must use the same source that observeNotes picks.
        if (topicId != -1L) {
            getNoteViewModel().filteredNotesLiveData.value?.let { showNotes(it) }
        } else {
            getNoteViewModel().notesLiveData.value?.let { showNotes(it) }
        }
    }

    override fun observeShortcuts() {
        super.observeShortcuts()
        bindShortcuts(requireActivity(), viewLifecycleOwner, shortcuts) { event ->
            when (event) {
                // The add-note request carries -1L.
                LibraryAction.ADD_NOTE -> getNavigationViewModel().addNoteRequest.value = -1L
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
            // Both outcomes clear sortingDialogShown.
            getLibraryViewModel().sortingDialogShown = false
            getLibraryViewModel().selectionController?.resolveAll(newNotesIds, conflictedDocumentDates)

            refreshNotes(null)
        }

        override fun <T : Exception> onError(error: T) {
            getLibraryViewModel().sortingDialogShown = false
            // Errors set the same sync status as syncCallback's error path and stop the spinner.
            getSyncViewModel().setSyncStatus(3)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun onStarted() {}
    }

    private val syncCallback = object : SyncResultCallback {
        override fun onSuccess(
                newNotesIds: Array<String>?,
                conflictedDocumentDates: Array<String>,
        ) {
            // On success the topic view model's items are cleared and the spinner stops.
            getTopicViewModel().removeAll()
            getSyncViewModel().setSyncStatus(1)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun <T : Exception> onError(error: T) {
            getSyncViewModel().setSyncStatus(3)
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }

        override fun onStarted() {}
    }

    open fun observeNotes() {
        // With no topic (-1) the full notes list is observed, otherwise the filtered list.
        if (topicId != -1L) {
            getNoteViewModel().filteredNotesLiveData.observe(viewLifecycleOwner) {
                updateNotesFragment(it)
            }
        } else {
            getNoteViewModel().notesLiveData.observe(viewLifecycleOwner) {
                updateNotesFragment(it)
            }
        }
    }

    private fun updateNotesFragment(notes: List<Note>?) {
        // A null list is ignored. An empty list shows the empty-state view.
        notes?.let {
            showNotes(it)

            setSelectionMode(it.isEmpty())

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }
    }

    fun showNotes(notes: List<Note>) {
        val context = requireContext()
        val sortType = getLibraryViewModel().sortType.value
        val items: ArrayList<LibraryItem>
        // Title sort adds headers. Created and Modified use NoteGroups, and any other type falls
        // back to Created(false).
        if (sortType is SortType.Title) {
            // Notes sorted by title get a header for each new title group
            val sorted = if (sortType.ascending) notes.sortedWith(NoteTitleComparator()) else notes.sortedWith(NoteTitleDescComparator())
            items = ArrayList()
            val headers = LinkedHashMap<String, LibraryItem.Header>()
            sorted.forEachIndexed { index, note ->
                val header = TitleHeaders.headerFor(note.title, headers)
                // Each note's slot is its index plus the number of headers inserted so far. For
                // sorted titles A1, A2, B1 this gives header A at 0, A1 at 1, A2 at 2, header B at
                // 3 and B1 at 4.
                var position = headers.size + index
                if (!headers.containsKey(header.key)) {
                    items.add(position, header)
                    position++
                    headers[header.key] = header
                }
                // Each header's count ends up equal to the number of notes listed under it.
                header.count++
                items.add(position, LibraryItem.NoteItem(note, header))
            }
        } else if (sortType is SortType.Created || sortType is SortType.Modified) {
            items = NoteGroups.group(context, notes, sortType)
        } else {
            items = NoteGroups.group(context, notes, SortType.Created(false))
        }

        adapter.submitItems(items, getLibraryViewModel().sortType.value)
        refreshList()

        // Assigning the title its own value re-notifies the title's observers without changing it.
        getNavigationViewModel().topicTitle.apply { value = value }

        // Notes still in the cloud id set are marked syncing and locked again after each redraw.
        if (CloudDatabase.cloudIds.size > 0) {
            getNoteViewModel().setNotesSyncing(CloudDatabase.cloudIds)
            updateSyncingNotes(getNoteViewModel().syncingNoteIds)
        }
    }

    fun updateSyncingNotes(ids: List<Long>) {
        // Notes whose ids are in the list are locked and every other note item is unlocked. The
        // adapter is refreshed once after both passes.
        val syncNotesItems = adapter.items.filter { it is LibraryItem.NoteItem && it.id in ids }.toList()
        // The list is stored as a separate mutable list rather than as the passed-in list.
        getNoteViewModel().syncingNoteIds = ids.toMutableList()

        syncNotesItems.forEach { it as LibraryItem.NoteItem; it.locked = true }

        adapter.items.filter { it is LibraryItem.NoteItem && it.id !in ids }.toList().forEach {
            (it as LibraryItem.NoteItem).let { it.locked = false }
        }
        adapter.refresh()
    }

    open fun updateTopicTitle() {
        if (topicId == -1L) {
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).setVisible(false)
        } else {
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).setVisible(true)
            requireView().findViewById<TextView>(R.id.topicDetailsTitle).text = getString(R.string.topicsTitle, getString(R.string.notes_topics_label), topicTitle)
        }
    }

    fun handleExport(serviceType: ServiceType) {
        // When not logged in, the service type goes to sign-in instead. The selection is committed
        // only after an export or ink-to-text action.
        if (getSignInViewModel().isLoggedIn()) {
            when (serviceType) {
                ServiceType.EXPORT_DOC ->
                    this@LibraryNotesFragment.exportSelection(
                            DocType,
                            adapter.getSelectedNotes(),
                    )

                ServiceType.EXPORT_PDF ->
                    this@LibraryNotesFragment.exportSelection(
                            PdfType,
                            adapter.getSelectedNotes(),
                    )

                ServiceType.EXPORT_PPTX ->
                    this@LibraryNotesFragment.exportSelection(
                            PptxType,
                            adapter.getSelectedNotes(),
                    )

                ServiceType.EXPORT_SVG ->
                    this@LibraryNotesFragment.exportSelection(
                            ExportType.Image.Svg,
                            adapter.getSelectedNotes(),
                    )

                // first() throws on an empty selection. The menu path reaches this only with
                // exactly one selected note.
                ServiceType.ITT -> {
                    getNavigationViewModel().childScreenOpen.value = true
                    this@LibraryNotesFragment.openInkToText(
                            adapter.getSelectedNotes().first().id,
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
        // Same destination guard as openTopics.
        if (isNotOnLibrary()) return
        getNavigationViewModel().childScreenOpen.value = true
        findNavController().navigate(R.id.action_libraryNotesFragment_to_syveriaSignInFragment, bundleOf("service_type" to serviceType))
    }

    open fun openInkToText(selectedNoteId: Long) {
        // Same destination guard as openTopics.
        if (isNotOnLibrary()) return
        findNavController().navigate(
                R.id.action_libraryNotesFragment_to_inkToTextRecognitionFragment,
                bundleOf(
                        "selectedNoteId" to selectedNoteId,
                ),
        )
    }

    fun isNotOnLibrary(): Boolean {
        return findNavController().currentDestination?.id != R.id.libraryNotesFragment
    }

    fun showLoading(loading: Boolean) {
        getNavigationViewModel().loading.value = loading
    }

    final override fun onNoteExported(note: Note) {
        // A null or empty cloud id means the export produced no cloud note, and a failure toast is
        // shown.
        if (note.cloudId.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.operation_failed_message, Toast.LENGTH_SHORT).show()
        } else {
            getLibraryViewModel().sortingDialogShown = true
            // The exported cloud ids are resolved with an empty conflict list.
            getLibraryViewModel().selectionController?.resolveAll((note.cloudId ?: "").splitCloudIds().toTypedArray(), "".splitCloudIds().toTypedArray())
        }
    }

    fun resumeExport() {
        // The pending flag makes this run at most once per export, and the stored export data is
        // cleared afterwards.
        if (exportPending) {
            exportPending = false
            showLoading(false)
            getLibraryViewModel().exportData?.let { exportData ->
                exportData.exportType?.let { type ->
                    exportWithSignInCheck(type, exportData.notes, ::navigateToSignInFragment)
                }
                getLibraryViewModel().exportData = null
            }
        }
    }

    /**
     * The note removal and the topic removal finish independently. Each callback sets its own flag
     * and passes true for itself, so forceSync runs only after both have reported.
     */
    fun deleteSelected() {
        var notesDeleted = false
        var originalNotesDeleted = false

        if (adapter.getSelection().size == 1) {
            // With exactly one selected id, that item is cast straight to a note item, so a header
            // id here would throw.
            val noteItem = adapter.findItem(adapter.getSelection().first()) as LibraryItem.NoteItem
            getNoteViewModel().removeNote(noteItem.note, getSignInViewModel().isLoggedIn()) {
                notesDeleted = true
                refreshIfReady(true, originalNotesDeleted)
            }
        } else {
            getNoteViewModel().removeNotes(adapter.getSelection().toList(), getSignInViewModel().isLoggedIn()) {
                notesDeleted = true
                refreshIfReady(true, originalNotesDeleted)
            }
        }

        // The selection is read here before clearSelection below. Moving clearSelection earlier
        // would hand both removals an empty list.
        getTopicViewModel().removeNotes(adapter.getSelection().toList()) {
            originalNotesDeleted = true
            refreshIfReady(notesDeleted, true)
        }

        clearSelection()

        analytics.trackEvent("Note Delete Completed")
    }

    private fun refreshIfReady(
            notesDeleted: Boolean,
            originalNotesDeleted: Boolean,
    ) {
        if (notesDeleted && originalNotesDeleted) {
            getSyncViewModel().forceSync(conflictResolvedCallback, syncCallback)
        }
    }

    open fun refreshNotes(title: String?) {
        // With no topic the whole library reloads. A topic that no longer exists pops this screen.
        if (topicId == -1L) {
            getNoteViewModel().refreshNotes()
        } else {
            getTopicViewModel().getTopic(topicId)?.let { topic ->
                getNoteViewModel().updateNotesList(topic.noteIds.toList())
            } ?: this@LibraryNotesFragment.findNavController().popBackStack()
        }
    }

    enum class LibraryAction {
        ADD_NOTE,
        SEARCH,
    }

    companion object {
        val shortcuts: Map<LibraryAction, KeyShortcut> = mapOf(
                LibraryAction.ADD_NOTE to KeyShortcut.NEW,
                LibraryAction.SEARCH to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_F)),
        )
    }
}
