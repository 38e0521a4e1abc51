/*
 * Provides a page navigator view with previous and next buttons, a vertical seek bar and a
 * "current/total" label over a list of page strings. Assigning position is the one path that moves
 * the seek bar, relabels the counter, re-evaluates both buttons and notifies every registered
 * page-change listener. Both buttons and the end of a seek-bar drag go through that setter.
 * setPageUris replaces the page list and resyncs the controls without notifying listeners. The
 * constructors inflate the layout before wiring anything, because every helper reads its child
 * views through findCachedView.
 */
package com.renreria.notes.uicommon.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsHelper
import app.browse.view.DebouncedClickListener
import app.templates.ui.PageSource
import com.renreria.notes.R
import java.util.ArrayList
import java.util.LinkedList

class RenreriaPageController : ConstraintLayout, PageSource {
    /**
     * Keyed by view resource id and filled lazily by findCachedView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var newPageListener: OnClickListener? = null

    /**
     * Every listener added through setOnPageChangedListener stays registered, and only
     * onPageSelected is invoked on them.
     */
    private val pageChangedListeners: ArrayList<ViewPager.OnPageChangeListener> = arrayListOf()

    /**
     * True only between the start and end of a touch drag on the seek bar. While it is set,
     * progress changes relabel the counter but leave position untouched until release.
     */
    var isSeeking = false

    var noteCreationEnabled: Boolean = false
        set(value) {
            field = value
            // && binds tighter than ||, so next is enabled away from the last page, or on the last
            // page when creation is on and the count is below maxPages. For example, 3 pages at
            // position 2 with creation off gives false.
            findCachedView<ImageButton>(R.id.nextPageButton).isEnabled =
                position != pages.size - 1 || value && pages.size < maxPages
        }

    /**
     * NOTE :
     * positions starts from 0
     */
    override var position: Int = 0
        set(value) {
            field = value
            // Setting progress in code does not relabel through the seek-bar callback unless a
            // drag is in progress, so the label is set on the next line.
            findCachedView<VerticalSeekBar>(R.id.verticalSeekBar).progress = value
            // Displayed numbering is 1-based, so position 0 of 5 pages shows 1/5.
            findCachedView<TextView>(R.id.pageNumber).text = "${value + 1}/${pages.size}"
            findCachedView<ImageButton>(R.id.nextPageButton).isEnabled =
                position != pages.size - 1 || noteCreationEnabled && pages.size < maxPages
            findCachedView<ImageButton>(R.id.previousPageButton).isEnabled =
                position > 0

            // Listeners run after all controls are updated.
            pageChangedListeners.forEach {
                it.onPageSelected(position)
            }
        }

    /**
     * Caps the page count up to which the next button stays enabled on the last page when creation
     * is on; it only affects the button's enabled state.
     */
    var maxPages: Int = 1024
        set(value) {
            field = value
            findCachedView<ImageButton>(R.id.nextPageButton).isEnabled =
                position != pages.size - 1 || noteCreationEnabled && pages.size < value
        }

    // Looks the view up once and caches it; missing views are not cached.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(@IdRes id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails where the result is used,
        // not here.
        return view as T
    }


    /**
     * Assigning this directly does not update the controls; setPageUris does.
     */
    override var pages: List<String> = ArrayList()

    override val size: Int
        get() = pages.size

    constructor(context: Context) : super(context) {
        // Inflation must come first, because both setup methods look up child views that exist
        // only after it.
        inflate(context, R.layout.renreria_page_controller_layout, this)
        setupSeekBar()
        setupNavigationButtons()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.renreria_page_controller_layout, this)
        setupSeekBar()
        setupNavigationButtons()
    }

    private fun setupNavigationButtons() {
        findCachedView<ImageButton>(R.id.nextPageButton).setOnClickListener(DebouncedClickListener {

            // On the last page with creation on, the new-page listener runs before position is
            // incremented.
            if(noteCreationEnabled && position == pages.size - 1){
                newPageListener?.onClick(findCachedView<ImageButton>(R.id.nextPageButton))
            }

            // The view's tag selects which analytics event name is recorded.
            if (this.tag == "edit_mode") {
                AnalyticsHelper.getInstance().trackEvent("Page Control navigation EditMode")
            } else {
                AnalyticsHelper.getInstance().trackEvent("Page Control navigation ReadMode")
            }

            position++
        })

        findCachedView<ImageButton>(R.id.previousPageButton).setOnClickListener(DebouncedClickListener {
            if (this.tag == "edit_mode") {
                AnalyticsHelper.getInstance().trackEvent("Page Control navigation EditMode")
            } else {
                AnalyticsHelper.getInstance().trackEvent("Page Control navigation ReadMode")
            }
            position--
        })
    }

    private fun setupSeekBar() {
        val seekBar = findCachedView<VerticalSeekBar>(R.id.verticalSeekBar)
        // Uses the list as it is at construction. setPageUris later sets max to size minus one, so
        // that progress maps onto page indexes.
        seekBar.max = pages.size
        seekBar.progress = position
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags relabel here, so the counter previews the page that releasing would
                // select.
                if (isSeeking) {
                    findCachedView<TextView>(R.id.pageNumber).text = "${progress + 1}/${pages.size}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                isSeeking = false
                // Skipping an unchanged position avoids re-notifying listeners when a drag ends
                // where it began.
                if (position != seekBar.progress) {
                    position = seekBar.progress
                }
            }
        })
    }

    override fun setNewPageListener(newPageListener: OnClickListener) {
        this.newPageListener = newPageListener
    }

    override fun setOnBrowsePageClickedListener(listener: OnClickListener) {
        findCachedView<ImageButton>(R.id.openBrowsePageViewButton).setOnClickListener(listener)
    }

    /**
     * Adds rather than replaces, so repeated calls stack listeners.
     */
    override fun setOnPageChangedListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        pageChangedListeners.add(onPageChangeListener)
    }

    /**
     * Position is not reassigned, so page-change listeners are not notified.
     */
    override fun setPageUris(uris: LinkedList<String>) {
        pages = uris
        findCachedView<ImageButton>(R.id.nextPageButton).isEnabled =
            position != pages.size - 1 || noteCreationEnabled && pages.size < maxPages
        findCachedView<ImageButton>(R.id.previousPageButton).isEnabled = position > 0
        // Max is set before progress because SeekBar clamps progress to max. For example, 5 pages
        // give max 4, covering indexes 0 to 4.
        findCachedView<VerticalSeekBar>(R.id.verticalSeekBar).max = pages.size - 1
        findCachedView<TextView>(R.id.pageNumber).text = "${position + 1}/${pages.size}"
        findCachedView<VerticalSeekBar>(R.id.verticalSeekBar).progress = position
    }
}
