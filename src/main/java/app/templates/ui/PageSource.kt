package app.templates.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList

/**
 * A control that pages through the pages of a note: it holds the page uris and the current
 * 0-based position, and reports page changes, browse-page clicks and new-page requests.
 */
interface PageSource {
    var position: Int
    var pages: List<String>
    val size: Int

    fun setNewPageListener(newPageListener: View.OnClickListener)

    fun setOnBrowsePageClickedListener(listener: View.OnClickListener)

    fun setOnPageChangedListener(onPageChangeListener: ViewPager.OnPageChangeListener)

    fun setPageUris(uris: LinkedList<String>)
}
