package colorpalette

import android.view.View

/**
 * A click on the palette item that is already selected opens the picker to change its colour.
 */
class PaletteItemClickListener(private val fragment: ColorPaletteFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, index: Int) {
        val listener = fragment.listener ?: return
        listener.onPageChanged(index, true)
        listener.onPaletteClosed()
    }
}
