package colorpalette

import android.view.View
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.grid.AdaptableGrid

/**
 * A palette item was selected: a colour becomes the current colour; an empty slot opens the
 * picker to make a colour for it.
 */
class PaletteItemSelectedListener(private val fragment: ColorPaletteFragment) : (AdaptableGrid, View, Int) -> Boolean {

    override fun invoke(grid: AdaptableGrid, view: View, index: Int): Boolean {
        val listener = fragment.listener ?: return false
        val color = view.getTag(R.id.tool_color_tag) as? HsvColor
        if (color == null) {
            listener.onPageChanged(index, true)
            listener.onPaletteClosed()
            return false
        }
        listener.onPageChanged(index, false)
        listener.onColorChanged(color)
        return true
    }
}
