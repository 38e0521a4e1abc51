package callback

import com.renreria.uicomponents.colors.model.HsvColor
import tools.ColorPickerTool

/**
 * Told by the colour tools of every change the user makes, so the owner can keep its own copy of
 * the tools state.
 */
interface ColorToolsCallback {

    fun onPageChanged(pageIndex: Int)

    fun onToolStateChanged(newToolState: ColorPickerTool)

    fun onPaletteColorsChanged(newColors: List<HsvColor?>)

    fun onCurrentColorChanged(newColor: HsvColor)

    /** -1 means that no palette item is selected. */
    fun onPaletteItemSelected(row: Int)

    fun onLastClickedItemChanged(clickedItem: Int)
}
