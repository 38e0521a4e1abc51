/*
 * Runs a note search screen on top of the shared library fragment. The toolbar SearchView stores
 * each edited query in noteViewModel, and only a submit or an item change calls performSearch,
 * which loads matches across all notes or within one topic's notes. Results arrive through the
 * observed filteredNotesData, which fills the SearchResultsAdapter, toggles the empty-result text
 * and logs analytics. Login state, topics and shortcuts are wired through further observers, and
 * the CLOSE shortcut or a successful login pops the screen. maxSearchWidth is written on submit
 * and read when the menu is prepared again, so later redraws keep the width measured at submit.
 */
package com.renreria.notes.library.fragment

import app.library.SearchResultsAdapter
import app.library.SelectableListAdapter
import app.analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.TaggedClickListener
import app.ink.attachShortcut
import com.renreria.notes.R
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.views.SyveriaLoginBanner

class LibrarySearchFragment : LibraryNotesFragment() {
    /**
     * Read once from the fragment arguments; null, from missing arguments or a missing key, makes
     * performSearch search all notes instead of one topic.
     */
    private val searchTopicIdLazy by lazy { arguments?.get("searchTopicId") as Long? }

    /**
     * Zero selected items, or any count below one, keep the plain search menu; for example, 3
     * selected items give the multiple-selection menu.
     */
    override fun menuResourceFor(selectedItemsCount: Int): Int {
        return when {
            selectedItemsCount == 1 -> R.menu.notes_single_selection_menu
            selectedItemsCount > 1 -> R.menu.notes_multiple_selection_menu
            else -> R.menu.search_menu
        }
    }

    override fun createAdapter(): SelectableListAdapter {
        return SearchResultsAdapter().also { it.callbacks = itemListener }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.library_search_fragment, container, false)
        return view
    }

    override fun onDestroy() {
        noteViewModel.pendingImages.clear()
        // hasChanges is set to true here only by a query submit, so leaving without submitting is
        // logged as a cancel.
        if (!noteViewModel.hasChanges) {
            AnalyticsHelper.getInstance().trackEvent("Search canceled")
        }
        hideKeyboard()
        super.onDestroy()
    }

    fun hideKeyboard() {
        // Does nothing when no view in the activity holds focus, because the window token comes
        // from the focused view.
        activity?.currentFocus?.let { view ->
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onItemsChanged() {
        // Re-runs the stored query so the result list reflects the changed items.
        performSearch(noteViewModel.searchQuery)
    }

    fun onSelectionCleared() {
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        if (requireActivity() is AppCompatActivity) {
            navigationViewModel.canUndo.value = false
            (requireActivity() as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_back)
        }

        menu.findItem(R.id.action_search)?.let {
            val searchView = it.actionView as SearchView
            searchView.queryHint = getString(R.string.search_in_notes)

            // this makes sure that the search view will be expanded to the maximum available width
            if (searchView.isLaidOut && !searchView.isLayoutRequested) {
                // Zero width with weight 1 lets the ActionMenuView give this view all leftover
                // space; if layout is not finished yet, SearchLayoutListener applies the same
                // params after the next layout change.
                val params = searchView.layoutParams as ActionMenuView.LayoutParams
                params.width = 0
                params.weight = 1f
            } else {
                searchView.addOnLayoutChangeListener(SearchLayoutListener(searchView))
            }
            // Int.MAX_VALUE until the first submit; after that, the width measured at submit caps
            // the view.
            searchView.maxWidth = maxSearchWidth

            val outValue = TypedValue()
            // With resolveRefs false the attribute's reference is not followed, so data holds the
            // drawable resource id used for the close button below.
            searchView.context.theme.resolveAttribute(R.attr.actionBarItemBackground, outValue, false)
            val ripple = outValue.data
            searchView.findViewById<View>(R.id.search_close_btn)?.background = searchView.resources.getDrawable(ripple, searchView.context.theme)
            searchView.setIconifiedByDefault(false)
            searchView.findViewById<View>(R.id.search_mag_icon).let { icon ->
                icon.layoutParams = LinearLayout.LayoutParams(0, 0)
                icon.visibility = View.GONE
            }
            searchView.findViewById<View>(R.id.search_go_btn).let { goBtn ->
                goBtn.layoutParams = LinearLayout.LayoutParams(0, 0)
                goBtn.visibility = View.GONE
            }
            searchView.findViewById<View>(R.id.search_plate).let { plate ->
                plate.setBackgroundColor(Color.TRANSPARENT)
            }
            val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
            // show keyboard only for the first time
            if (noteViewModel.filteredNotesLiveData.value == null) {
                // A null filteredNotesLiveData value is taken as the first opening, so focus and
                // the forced keyboard are skipped on later menu preparations.
                searchView.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String): Boolean {
                    // Only stores the text; returning false leaves the SearchView's default
                    // handling in place, and no search runs until submit.
                    noteViewModel.searchQuery = newText
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    val searchAdapter = getAdapter() as SearchResultsAdapter
                    searchAdapter.commitSelection()
                    searchAdapter.notifyDataSetChanged()
                    noteViewModel.searchQuery = query
                    performSearch(query)
                    hideKeyboard()

                    searchView.clearFocus()
                    // Keeps the current width so the next onPrepareOptionsMenu uses it as
                    // maxWidth.
                    maxSearchWidth = searchView.width
                    // Marks the search as used so onDestroy does not log a cancel.
                    noteViewModel.hasChanges = true
                    return true
                }
            })
            // Restores the stored query without submitting, so recreating the menu does not start
            // a search.
            searchView.setQuery(noteViewModel.searchQuery, false)
            // Input is capped at 300 characters.
            searchEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        }

    }

    override fun updateMenuItems(selectionMode: Boolean, menu: Menu) {
        menu.findItem(R.id.sort).isVisible = true
    }

    /**
     * Only the CLOSE shortcut is mapped; its CANCEL event pops this screen off the navigation
     * stack, and the handler returns true.
     */
    private val eventActions: Map<SearchEvent, KeyShortcut> = mapOf(
            SearchEvent.CANCEL to KeyShortcut.CLOSE
    )

    override fun observeShortcuts() {
        super.observeShortcuts()
        requireActivity().attachShortcut(viewLifecycleOwner, eventActions) { event ->
            when (event) {
                SearchEvent.CANCEL -> {
                    findNavController().popBackStack()
                    true
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("Search started")
        // Both banner buttons get a TaggedClickListener with this fragment as target, tagged with
        // the companion constants.
        requireView().findViewById<SyveriaLoginBanner>(R.id.syveriaLoginBanner).setPrimaryClickListener(TaggedClickListener(CLICK_TAG_SIGN_IN, this))

        requireView().findViewById<SyveriaLoginBanner>(R.id.syveriaLoginBanner).setSecondaryClickListener(TaggedClickListener(CLICK_TAG_LEARN_MORE, this))
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // The empty-result text is visible exactly when the argument is true; observeNotes passes
        // whether the list is empty, so no matches for "abc" shows the text with "abc" filled in
        // and logs an empty result.
        requireView().findViewById<TextView>(R.id.emptySearchText).isVisible = selectionMode
        requireView().findViewById<TextView>(R.id.emptySearchText).text = getString(
            R.string.empty_search_text,
            noteViewModel.searchQuery
        )
        if (selectionMode) {
            analytics.trackEvent("Search Completed", hashMapOf("Result" to "Empty"))
        }
    }

    override fun registerListeners() {
        // Shows any results the view model already holds straight away, without waiting for an
        // observer.
        noteViewModel.filteredNotesData.value?.let {
            showNotes(it)
        }
    }

    override fun observeNotes() {
        noteViewModel.filteredNotesData.observe(viewLifecycleOwner, Observer {
            // Null values are ignored; each non-null list refreshes the adapter, hands it the
            // current query and sets the empty state.
            it?.let {
                showNotes(it)
                (getAdapter() as SearchResultsAdapter).query = noteViewModel.searchQuery
                setSelectionMode(it.isEmpty())
                if (it.isNotEmpty()) {
                    analytics.trackEvent("Search Completed", hashMapOf("Search" to "Success"))
                }
            }
        })
    }

    override fun observeViewModels() {
        super.observeViewModels()
        picViewModel.topics.observe(viewLifecycleOwner, Observer {
            (getAdapter() as SearchResultsAdapter).topics = it
        })

        signInViewModel.loggedIn.observe(viewLifecycleOwner, Observer {
            // When logged in, the banner hides and the adapter's searchInContent becomes true;
            // when logged out, the banner shows and searchInContent becomes false.
            requireView().findViewById<SyveriaLoginBanner>(R.id.syveriaLoginBanner).isVisible = !it
            (getAdapter() as SearchResultsAdapter).searchInContent = it
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leaves the search only when onLoginResult returns true for this result.
        if (signInViewModel.onLoginResult(requestCode, resultCode)) {
            findNavController().popBackStack()
        }
    }

    fun performSearch(query: String?) {
        // For a non-empty query, no topic id searches all notes, and a topic id whose topic is
        // found searches only that topic's noteIds; a topic id whose topic or note set is null
        // loads nothing.
        if (!query.isNullOrEmpty()) {
            val result: Set<Long>? = searchTopicIdLazy?.let {
                picViewModel.getTopic(it)?.noteIds
            }
            if (searchTopicIdLazy == null) {
                noteViewModel.loadNotesContaining(text = query)
            } else if (result != null) {
                noteViewModel.loadNotesContaining(result, query)
            }
        } else {
            noteViewModel.filteredNotesLiveData.let {
                // Assigning the current value back hands the same data to observers again instead
                // of starting a new load.
                it.value = it.value
            }
        }
    }

    override fun openInkToText(noteId: Long) {
        findNavController().navigate(
                R.id.action_librarySearchFragment_to_inkToTextRecognitionFragment,
                bundleOf(
                        "selectedNoteId" to noteId
                ))
    }

    override fun openTopics() {
        // The adapter's selected note ids are passed as a LongArray under "selectedNoteIds";
        // tablets get the dialog destination and other devices the full-screen one.
        val notes: LongArray = getAdapter().getSelection().toList().toLongArray()
        val destination =
            if (resources.getBoolean(R.bool.isTablet)) R.id.action_librarySearchFragment_to_topicManagerFragmentDialog
            else R.id.action_librarySearchFragment_to_topicManagerFragment
        findNavController().navigate(destination, bundleOf("selectedNoteIds" to notes))
    }

    companion object {
        const val INITIAL_ID: Int = 0

        /**
         * The login banner's buttons both start the login (TaggedClickListener kind 10).
         */
        const val CLICK_TAG_SIGN_IN: Int = 10
        const val CLICK_TAG_LEARN_MORE: Int = 10
    }

    private var maxSearchWidth = Int.MAX_VALUE

	/**
	 * Events the shortcut map can raise; CANCEL is the only one.
	 */
	enum class SearchEvent {
		CANCEL
	}
}
