package colorpalette

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.grid.AdaptableGrid
import paging.PageListener

/**
 * Pages of the colour palette: each page is a grid of rowsPerGroup x columnsPerGroup colours out
 * of the one colors array. Item listeners get the item's index in colors, not in its page.
 */
class ColorPagerAdapter(
        private val colors: Array<HsvColor?>,
        private val rowsPerGroup: Int,
        private val columnsPerGroup: Int,
        private val horizontalItemSpacing: Int,
        private val verticalItemSpacing: Int,
        private val selectionStyle: SelectionStyle
) : RecyclerView.Adapter<ColorPagerAdapter.PageHolder>() {

    /** Keeps the selected index; the pages mark the item at its position. */
    var pageListener: PageListener? = null

    var itemClickListener: ((View, Int) -> Unit)? = null
    var itemLongClickListener: ((View, Int) -> Unit)? = null
    var itemSelectedListener: ((AdaptableGrid, View, Int) -> Boolean)? = null

    private val itemsPerPage: Int
        get() = rowsPerGroup * columnsPerGroup

    class PageHolder(val grid: AdaptableGrid) : RecyclerView.ViewHolder(grid)

    override fun getItemCount(): Int = (colors.size + itemsPerPage - 1) / itemsPerPage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val grid = AdaptableGrid(parent.context)
        // ViewPager2 needs its pages to fill it.
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.rowCount = rowsPerGroup
        grid.columnCount = columnsPerGroup
        grid.horizontalItemSpacing = horizontalItemSpacing
        grid.verticalItemSpacing = verticalItemSpacing
        return PageHolder(grid)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val start = position * itemsPerPage
        val end = minOf(start + itemsPerPage, colors.size) - 1
        val grid = holder.grid

        grid.setOnItemClickListener { view, index -> itemClickListener?.invoke(view, start + index) }
        grid.setOnItemLongClickListener { view, index -> itemLongClickListener?.invoke(view, start + index) }
        // Cleared while the grid is rebuilt, so marking the selection below reports nothing.
        grid.setOnItemSelectedListener(null)
        grid.setAdapter(PaletteGridAdapter(colors, selectionStyle, start, end))

        val selected = pageListener?.position ?: -1
        grid.selectChild(if (selected in start..end) selected - start else -1)

        grid.setOnItemSelectedListener { view, child, index -> onItemSelected(view, child, start + index) }
    }

    private fun onItemSelected(grid: AdaptableGrid, child: View, index: Int): Boolean {
        val previous = pageListener?.position ?: -1
        pageListener?.onPageSelected(index)
        // A selection on another page is cleared there.
        if (previous >= 0 && previous / itemsPerPage != index / itemsPerPage) {
            notifyItemChanged(previous / itemsPerPage)
        }
        return itemSelectedListener?.invoke(grid, child, index) ?: false
    }
}
