package colorpalette

import android.view.View

/**
 * A long press on a palette item opens the picker to change that item's colour, without selecting
 * it.
 */
class PaletteItemLongClickListener(private val fragment: ColorPaletteFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, index: Int) {
        val listener = fragment.listener ?: return
        listener.onPageChanged(index, true)
        listener.onPaletteClosed()
    }
}
