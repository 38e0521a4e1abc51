/*
 * Displays the library's topics as a grouped, selectable list and handles opening, adding,
 * renaming and deleting them. Topic lists from picViewModel.topics pass through showTopics, which
 * orders and groups them by the current sort type before submitting them to the adapter. The
 * keyboard shortcut, the floating button and the add menu item each set mutableSelectionMode to
 * true, and the selectionMode observer responds by opening the add-topic input dialog. Dialog
 * results come back through handlers registered in onCreate under request keys. Completed adds,
 * renames and deletes call forceSync with conflictListener and refreshListener, and
 * refreshListener reloads topics and stops the refresh spinner.
 */
package com.renreria.notes.library.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renreria.notes.R
import com.renreria.notes.core.model.Topic
import app.notes.list.ListItem as LibraryItem
import app.ralbetro.DialogButtonClick as DialogButtonEvent
import app.ralbetro.DialogResultListener
import com.renreria.notes.uicommon.input.KeyShortcut
import conflicts.BookItem
import conflicts.ItemStatus
import grouping.TopicGroups
import grouping.DateHeaders
import grouping.TopicTitleComparator
import grouping.TopicTitleDescComparator
import library.LibraryBaseFragment
import app.library.LibraryAdapter
import app.library.LibraryItemCallback
import app.library.SelectableListAdapter
import app.library.TopicCallback
import prefs.PreferencesStore
import app.document.SortOrder
import callbacks.SyncResultCallback as ResultCallback
import app.ink.listenForDialogResult as observeDialogButtonEvent
import app.ink.listenForRenameResult as observeDialogEvent
import app.ink.attachShortcut as registerShortcuts
import app.ink.setVisibleOrGone as setVisible
import app.ink.showConfirmDialog
import app.ink.showInputDialog
import app.ink.getTooltipText as tooltipWithShortcut
import library.viewmodel.SortTypePersistence
import library.viewmodel.TopicsSortTypePersistence

class LibraryTopicsFragment : LibraryBaseFragment() {

  /**
   * Reads getAdapter() on each access instead of caching it, so it always returns whatever adapter
   * the base fragment currently holds.
   */
  @get:JvmName("topicsAdapter")
  private val adapter: SelectableListAdapter
    get() = getAdapter()

  override val selectionKey: String
    get() = "LibraryTopicsFragment"

  enum class FragmentEvent {
    ADD_TOPIC
  }

  companion object {
    /**
     * Request keys link each dialog to its result handler; the key passed to showInputDialog or
     * showConfirmDialog must match the one registered in onCreate, or the result is never
     * delivered.
     */
    private const val ADD_TOPIC_TAG = "com.renreria.notes.dialog.addTopic"
    private const val RENAME_TOPIC_TAG = "com.renreria.notes.dialog.renameTopic"
    private const val DELETE_TOPIC_TAG = "com.renreria.notes.dialog.deleteTopic"

    // Fill the required actions and default associated keyboard shortcuts
    @JvmField
    val actionInputMap = mapOf(
        FragmentEvent.ADD_TOPIC to KeyShortcut.NEW
    )
  }

  private val itemListener = object : LibraryItemCallback {
    override fun onSelected(item: LibraryItem) {
      // Opening a topic only happens when nothing is selected, so a tap during multi-selection
      // does not navigate away. The cast assumes every item in this list is a TopicItem.
      if (adapter.getSelection().isEmpty()) {
        val topic = (item as LibraryItem.TopicItem).topic
        val topicTitle = topic.title
        val topicId = topic.id

        // Records the opened topic's id in the shared view model before navigating, and also
        // passes the title and id as arguments to the notes screen.
        picViewModel.noteId.value = topic.id
        this@LibraryTopicsFragment.findNavController().navigate(R.id.action_topicsFragment_to_libraryNotesFragment,
                                                               bundleOf("topicTitle" to topicTitle, "topicId" to topicId),
                                                               null)
      }
    }
  }

  private val topicActionListener = object : TopicCallback {

    override fun onTopicClick(topic: Topic) {
      picViewModel.updateTopic(topic)
      // After the topic is updated, a sync runs, and its results reach the two listeners below.
      syncViewModel.forceSync(conflictListener, refreshListener)
    }
  }

  override fun observeShortcuts() {
    super.observeShortcuts()
    requireActivity().registerShortcuts(viewLifecycleOwner, actionInputMap) { event ->
      when (event) {
        FragmentEvent.ADD_TOPIC -> {
          // Sets the same flag as the floating button and the add menu item. The selectionMode
          // observer turns it into the add-topic dialog. Returning true marks the shortcut as
          // handled.
          libraryViewModel.mutableSelectionMode.value = true
          true
        }
      }
    }
  }

  override fun createAdapter(): SelectableListAdapter {
    return LibraryAdapter().apply {
      callbacks = itemListener
      topicListener = topicActionListener
    }
  }

  /**
   * The sort type is stored in preferences for this screen, using the topics-specific persistence.
   */
  override fun getSortTypePersistence(): SortTypePersistence = TopicsSortTypePersistence(PreferencesStore(requireContext()))

  private val conflictListener = object : ResultCallback {
    // Pairs each added document with the conflict date at the same index, so
    // conflictedDocumentDates must be at least as long as addedDocuments. For example, ["a","b"]
    // with ["d1","d2"] gives two PENDING items, ("a", d1) and ("b", d2).
    override fun onSuccess(addedDocuments: Array<String>?, conflictedDocumentDates: Array<String>) {
      if (addedDocuments != null && addedDocuments.isNotEmpty()) {
        val items = addedDocuments.indices.map {
          BookItem(addedDocuments[it], null, ItemStatus.PENDING, conflictedDocumentDates[it])
        }
        // Conflicts are passed on only when notes are already loaded; otherwise they are dropped.
        noteViewModel.notesLiveData.value?.let {
          selectionViewModel.updateConflicts(ArrayList(items), it)
        }
      }
    }

    override fun <T : Exception> onError(error: T) {
    }

    override fun onStarted() {
    }
  }

  private val refreshListener = object : ResultCallback {
    override fun onSuccess(addedDocuments: Array<String>?, conflictedDocumentDates: Array<String>) {
      // After a successful sync, topics are reloaded and the status is set to 1. On error the
      // status is set to 3. Either way the spinner stops.
      picViewModel.loadTopics()
      syncViewModel.setSyncStatus(1)
      // Safe call because the callback can arrive after the view is gone, when the view
      // lookup yields null.
      view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
    }

    override fun <T : Exception> onError(error: T) {
      syncViewModel.setSyncStatus(3)
      view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
    }

    override fun onStarted() {
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    picViewModel.loadTopics()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate, before any dialog opens, so that results arriving after recreation
    // still find a handler.
    observeDialogButtonEvent(DELETE_TOPIC_TAG, this::onDeleteDialogEvent)
    observeDialogEvent(RENAME_TOPIC_TAG, this::onRenameResult)
    observeDialogEvent(ADD_TOPIC_TAG, this::onAddTopicDialogEvent)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Enables the options menu that onCreateOptionsMenu, setMenuTooltips and onOptionsItemSelected
    // rely on.
    setHasOptionsMenu(true)
    return inflater.inflate(R.layout.fragment_topics, container, false)
  }

  override fun setupSelection() {
    picViewModel
  }

  override fun observeViewModels() {
    super.observeViewModels()

    with(picViewModel) {
      topics.observe(viewLifecycleOwner, Observer { topics ->
        showTopics(topics)
        // A newly delivered topic list also ends any pull-to-refresh still in progress.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
      })

      selectedTopic.observe(viewLifecycleOwner, Observer {
        // When the list is empty, the menu is rebuilt first, because the menu resource depends on
        // the list's contents. The `!!` throws if no sort type has been set yet.
        if (adapter.itemCount == 0)
          requireActivity().invalidateOptionsMenu()
        adapter.bindItem(requireContext(), LibraryItem.TopicItem(it, null), libraryViewModel.sortTypeState.value!!)
        picViewModel.noteId.value = it.id
      })

      topicUpdate.observe(viewLifecycleOwner, Observer {
        adapter.replaceItem(LibraryItem.TopicItem(it, null))
      })
    }

    // Each change of sort type reloads topics, and the topics observer then regroups them through
    // showTopics.
    libraryViewModel.sortTypeState.observe(viewLifecycleOwner, Observer { picViewModel.loadTopics() })

    libraryViewModel.selectionMode.observe(viewLifecycleOwner, Observer { isPresented ->
      if (isPresented) {
        analytics.trackEvent("Topic Creation Started")
        // Only true values open the dialog. onAddTopicDialogEvent sets the flag back to false
        // after any button, so the next add can trigger it again.
        showInputDialog(requestKey = ADD_TOPIC_TAG,
                        titleResId = R.string.create_topic,
                        positiveButtonResId = R.string.create,
                        negativeButtonResId = R.string.cancel)
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view?.findViewById<FloatingActionButton>(R.id.createNewNote)?.setOnClickListener {
      libraryViewModel.mutableSelectionMode.value = true
    }
  }
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.topics_menu, menu)
  }

  override fun setMenuTooltips(menu: Menu) {
    super.setMenuTooltips(menu)
    menu.forEach {
      when(it.itemId) {
        R.id.addTopic -> MenuItemCompat.setTooltipText(it, tooltipWithShortcut(resources, R.string.add_topic, R.string.shortcut_new))
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    super.onOptionsItemSelected(item)
    when (item.itemId) {
      R.id.deleteTopic -> {
        // Each menu item only sets a view-model flag, and the base fragment's observers act on it.
        // The method returns true for every item, whatever super returned.
        libraryViewModel.mutableDialogVisible.value = true
      }
      R.id.renameTopic -> {
        libraryViewModel.mutableSortingVisible.value = true
      }
      R.id.addTopic    -> {
        libraryViewModel.mutableSelectionMode.value = true
      }
      android.R.id.home -> {
        reloadAndInvalidateMenu()
      }
    }
    return true
  }

  private fun onAddTopicDialogEvent(tag: String, event: DialogResultListener, result: String?) {
    if (event is DialogButtonEvent) {
      when {
        // A topic is created only when the positive button was pressed and text was entered. Any
        // other outcome, including positive with a null result, counts as cancelled.
        event == DialogButtonEvent.POSITIVE_CLICK && result != null -> {
          analytics.trackEvent("Topic Creation Completed")
          picViewModel.insertTopic(Topic(title = result))
          syncViewModel.forceSync(conflictListener, refreshListener)
        }
        else                                                        -> {
          analytics.trackEvent("Topic Creation Canceled")
        }
      }
      libraryViewModel.mutableSelectionMode.value = false
    }
  }

  private fun onDeleteDialogEvent(tag: String, event: DialogButtonEvent) {
    when (event) {
      // The positive button ("delete all") first deletes the notes of every selected topic, then
      // the topics themselves. The negative button ("delete topic") deletes only the topics. The
      // neutral button (cancel) deletes nothing.
      DialogButtonEvent.POSITIVE_CLICK -> {
        val selection = adapter.getSelection()
        adapter.items
            .filterIsInstance<LibraryItem.TopicItem>()
            .filter { selection.contains(it.id) }
            .mapNotNull { (it as? LibraryItem.TopicItem)?.topic }
            .forEach { topic ->
              noteViewModel.deleteNotes(topic.noteIds.toList(), signInViewModel.isLoggedIn()) {}
            }
        onDeleteTopicsCompleted()
      }
      DialogButtonEvent.NEGATIVE_CLICK -> {
        onDeleteTopicsCompleted()
      }
      DialogButtonEvent.NEUTRAL_CLICK  -> {
        analytics.trackEvent("Delete Topic canceled")
      }
      else                             -> Unit
    }
    // The dialog flag is cleared after every button, including cancel.
    libraryViewModel.mutableDialogVisible.value = false
  }

  private fun onDeleteTopicsCompleted() {
    analytics.trackEvent("Topic Delete Completed")
    this@LibraryTopicsFragment.apply {
      // A single selection goes through deleteTopic with the topic object looked up by id. Larger
      // selections pass the raw id list to deleteTopics.
      if (adapter.getSelection().size == 1) {
        val item = adapter.findItem(adapter.getSelection().first()) as LibraryItem.TopicItem
        picViewModel.deleteTopic(item.topic, signInViewModel.isLoggedIn())
      } else {
        picViewModel.deleteTopics(adapter.getSelection().toList(), signInViewModel.isLoggedIn())
      }
      // The menu is reloaded before the sync starts.
      reloadAndInvalidateMenu()
      syncViewModel.forceSync(conflictListener, refreshListener)
    }
  }

  override fun showDeleteDialog() {
    analytics.trackEvent("Topic Delete Started")
    showConfirmDialog(requestKey = DELETE_TOPIC_TAG,
                      titleResId = R.string.delete_topic_dialog_title,
                      messageResId = R.string.delete_topics_dialog_message,
                      positiveButtonResId = R.string.delete_all,
                      negativeButtonResId = R.string.delete_topic_button_label,
                      neutralButtonResId = R.string.cancel)
  }

  override fun renameItem(id: Long, newName: String) {
    // Ids that do not match a topic item are ignored. The topic is changed in place: it gets the
    // new title and a modification time in epoch milliseconds, and is then saved and synced.
    val item: LibraryItem.TopicItem = adapter.findItem(id) as? LibraryItem.TopicItem ?: return
    val topic: Topic = item.topic
    topic.apply {
      title = newName
      lastModificationDate = System.currentTimeMillis()
    }
    picViewModel.updateTopic(topic)
    analytics.trackEvent("Topic rename Completed")
    syncViewModel.forceSync(conflictListener, refreshListener)
  }

  override fun showRenameDialog() {
    analytics.trackEvent("Topic Rename Started")
    showInputDialog(requestKey = RENAME_TOPIC_TAG,
                    titleResId = R.string.rename_topic_dialog_title,
                    positiveButtonResId = R.string.rename,
                    negativeButtonResId = R.string.cancel,
                    inputText = selectedItemName)
  }

  override fun menuResourceFor(selectedSize: Int): Int {
    // For example, 1 selected item gives the single-selection menu, 3 give the multiple-selection
    // menu, and 0 gives the default topics menu.
    return when {
      selectedSize == 1 -> R.menu.topics_single_selection_menu
      selectedSize > 1  -> R.menu.topics_multiple_selection_menu
      else              -> R.menu.topics_menu
    }
  }

  override fun updateMenuItems(hasItems: Boolean, menu: Menu) {
    // The sort item is shown only when there are items to sort. findItem must find R.id.sort in
    // every menu passed in.
    menu.findItem(R.id.sort).isVisible = hasItems
  }

  override fun onItemsChanged() {
    // No sync is started while conflicts are being resolved; instead the spinner is stopped.
    if (!selectionViewModel.resolving) {
      syncViewModel.forceSync(conflictListener, refreshListener)
    } else {
      view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
    }
  }

  override fun setSelectionMode(isEmpty: Boolean) {
    // The empty-state text is shown exactly when the topic list is empty.
    requireView().findViewById<TextView>(R.id.emptyLayoutTopicsView).setVisible(isEmpty)
  }

  override fun registerListeners() {
    // Redraws from the last loaded topics, if any, without waiting for a new emission.
    picViewModel.topics.value?.run {
      showTopics(this)
    }
  }

  @VisibleForTesting
  fun showTopics(topics: List<Topic>) {
    val context = requireContext()
    val sortType = libraryViewModel.sortTypeState.value
    val items: List<LibraryItem> = when (sortType) {
      is SortOrder.SortByTitle                                -> {
        val sortedTopics = if (sortType.ascending) topics.sortedWith(TopicTitleComparator<Topic>())
        else topics.sortedWith(TopicTitleDescComparator<Topic>())
        val groupedItems = ArrayList<LibraryItem>()
        val headers = LinkedHashMap<String, LibraryItem.HeaderItem>()
        // Insert a header before the first topic of each title group
        sortedTopics.forEachIndexed { index, topic ->
          val header = DateHeaders.HeaderFactory.headerForTitle(topic.title, null)
          // The insert position is the number of headers plus the topic's index, which is always
          // the end of the list. For example, with header titles H1, H1, H2: at index 0, H1 goes
          // in at 0 and the topic at 1. At index 1 the topic goes in at 1+1=2. At index 2, H2 goes
          // in at 1+2=3 and the topic at 4.
          var position = headers.size + index
          if (!headers.containsKey(header.title)) {
            groupedItems.add(position, header)
            position++
            headers[header.title] = header
          }
          val groupHeader = headers.getValue(header.title)
          // Each header counts its topics, and each topic item keeps a reference to its header.
          groupHeader.itemsCount++
          groupedItems.add(position, LibraryItem.TopicItem(topic, groupHeader))
        }
        groupedItems
      }
      is SortOrder.SortByCreated, is SortOrder.SortByModified -> TopicGroups.TopicGroupBuilder.groupTopics(context, topics, sortType)
      else                                                    -> {
        // Any other sort type, or none, falls back to creation date, descending.
        TopicGroups.TopicGroupBuilder.groupTopics(context, topics, SortOrder.SortByCreated(false))
      }
    }
    // A copy of the list is submitted together with the current sort type.
    adapter.submitItems(ArrayList(items), libraryViewModel.sortTypeState.value)
    refreshVisibleItems()
    setSelectionMode(topics.isEmpty())
  }
}
