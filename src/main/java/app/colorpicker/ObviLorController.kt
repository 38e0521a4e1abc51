/*
 * Connects the color picker's tabs and palette to a shared ObviLorModel. It implements both the
 * picker and palette listener interfaces, writes each event into the model, and then reports it to
 * the optional ColorToolsCallback. To switch tabs, it replaces whatever sits in the view's picker
 * container with a palette, HSV wheel or HSV sliders fragment, built from the model's current
 * values. It then records the new tool state, notifies the callback and calls updateUi.
 */
package app.colorpicker

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import callback.ColorToolsCallback
import tools.ColorPickerTool
import colorpalette.ColorPaletteFragment
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.ObviLorModel
import com.renreria.uicomponents.colors.model.HsvColor
import app.colors.sliders.HsvSlidersFragment
import app.picker.HsvWheelFragment

class ObviLorController(
        private val view: ColorPickerFragment,
        val model: ObviLorModel,
        val fragmentManager: FragmentManager) :
        ColorPickerListener, ColorPaletteFragment.PaletteListener {

    /**
     * Every notification goes through ?., so while this is null, events still update the model but
     * reach no one else.
     */
    var listener : ColorToolsCallback? = null

    override fun onPageSelected(page: Int) {
        model.palettePage = page
        listener?.onPageChanged(page)
    }

    override fun onColorChanged(color: HsvColor) {
        model.currentColor = color
        listener?.onCurrentColorChanged(color)

        // Only while a color picker tool, not the palette, is active does a color change clear the
        // palette selection. The value -1 means no selection.
        if (model.currentToolState.isColorPicker()) { // reset the palette selection
            model.paletteSelectionIndex = -1
            listener?.onPaletteItemSelected(-1)
        }
    }


    /**
     * Takes a snapshot of the model's color, selected index, page and colors when the fragment is
     * created, together with the view's theme and indicator flag.
     */
    private fun createPaletteFragment(): ColorPaletteFragment {
        val fragment = ColorPaletteFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("SELECTED_COLOR_EXTRA", model.currentColor)
            putInt("SELECTED_POSITION_EXTRA", model.paletteSelectionIndex)
            putInt("CURRENT_PAGE_EXTRA", model.palettePage)
            putInt("THEME_EXTRA", view.theme)
            putBoolean("PAGE_INDICATOR_EXTRA", view.showPageIndicator)
            putParcelableArray("CUSTOM_COLORS_EXTRA", model.paletteColors.toTypedArray())
        }
        return fragment
    }


    /**
     * The last fragment the manager holds. It throws IndexOutOfBoundsException when the manager
     * holds no fragments.
     */
    val topFragment: Fragment
        get() = fragmentManager.fragments[fragmentManager.fragments.size - 1]

    /**
     * Wheel and sliders receive initialColor as the initial color and the model's currentColor as
     * the mixed color. The palette ignores initialColor and reads from the model.
     */
    fun createTabFragment(tool: ColorPickerTool, initialColor: HsvColor): Fragment =
            when (tool) {
                ColorPickerTool.COLOR_PALETTE -> {
                    createPaletteFragment()
                }
                ColorPickerTool.HSV_WHEEL -> {
                    val mixedColor = model.currentColor
                    val theme = view.theme
                    val fragment = HsvWheelFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("INITIAL_COLOR_EXTRA", initialColor)
                        putParcelable("MIXED_COLOR_EXTRA", mixedColor)
                        putInt("THEME_EXTRA", theme)
                    }
                    fragment
                }
                ColorPickerTool.HSV_SLIDERS -> {
                    val mixedColor = model.currentColor
                    val theme = view.theme
                    val fragment = HsvSlidersFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("INITIAL_COLOR_EXTRA", initialColor)
                        putParcelable("MIXED_COLOR_EXTRA", mixedColor)
                        putInt("THEME_EXTRA", theme)
                    }
                    fragment
                }
            }

    fun showPaletteTab(animate: Boolean) {
        // The tool state is set before the fragment swap, so the listener and updateUi both see
        // COLOR_PALETTE.
        model.currentToolState = ColorPickerTool.COLOR_PALETTE

        val paletteFragment = createPaletteFragment()
        fragmentManager.commit {
            // When animate is false, the palette replaces the current tab with no custom
            // animations.
            if (animate) setCustomAnimations(R.anim.horizontal_enter_pop, R.anim.horizontal_exit_pop)
            replace(view.pickerContainerId, paletteFragment)
        }

        listener?.onToolStateChanged(model.currentToolState)
        view.updateUi(model)
    }

    //palette listeners

    override fun onPageChanged(position: Int, skipSelection: Boolean) {
        // With skipSelection true, only the last clicked item is recorded. For example,
        // onPageChanged(3, false) sets both paletteSelectionIndex and lastClickedItemInPalette to
        // 3.
        if (!skipSelection) {
            model.paletteSelectionIndex = position
            listener?.onPaletteItemSelected(position)
        }

        model.lastClickedItemInPalette = position
        listener?.onLastClickedItemChanged(position)
    }

    override fun onColorSelected(index: Int, color: HsvColor) {
        // index must lie inside paletteColors. The color in that slot is overwritten, and Reset is
        // enabled after any palette color change.
        model.paletteColors[index] = color

        view.setButtonEnabled(ButtonType.RESET, true)
        listener?.onPaletteColorsChanged(model.paletteColors)
    }

    override fun onPaletteClosed() {
        fragmentManager.commit {
            // Uses the non-pop animation pair, unlike showPaletteTab, which uses the _pop pair.
            setCustomAnimations(R.anim.horizontal_enter,
                R.anim.horizontal_exit)

            // Returns to the last picker tool, passing the current color as both the initial and
            // the mixed color.
            replace(
                view.pickerContainerId, createTabFragment(model.lastSelectedPicker, model.currentColor))
        }

        // The state moves back to lastSelectedPicker after the commit is scheduled, and before the
        // listener and updateUi are told.
        model.currentToolState = model.lastSelectedPicker

        listener?.onToolStateChanged(model.currentToolState)
        view.updateUi(model)
    }

}
