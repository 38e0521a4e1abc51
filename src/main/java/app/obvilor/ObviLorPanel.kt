/*
 * Drives the colour-tools popup around a shared ObviLorState. The constructor builds a listener
 * that writes each picker callback into that state, and when withPalette is set it adds a tagged
 * ColorPickerFragment whose view showPopup later moves into the popup. showDialog opens an
 * ObviLorBottomSheet built from the same state, and saveState writes the state to preferences.
 * showPopup needs the palette fragment's view to exist before it is called.
 */
package app.obvilor

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.colorpicker.ColorPickerFragment
import app.colorpicker.ObviLorBottomSheet
import app.evdanix.ObviLorState
import callback.ColorToolsCallback
import tools.ColorPickerTool
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.ObviLorModel
import com.renreria.uicomponents.colors.model.HsvColor

class ObviLorPanel(context: Context, withPalette: Boolean, private val fragmentManager: FragmentManager) : EraserPopupController() {
    @JvmField val toolsModel = ObviLorState(context)
    @JvmField val listener: ColorToolsCallback
    @JvmField var obviLorSheet: ObviLorBottomSheet? = null
    @JvmField var paletteFragment: ColorPickerFragment? = null

    override fun showPopup(v: AppCompatImageButton, view: View?) {
        val colorPaletteView = paletteFragment?.view
        // A View can have only one parent, so the palette view is detached from its previous
        // parent before it is handed over again; adding it while still attached would throw
        // IllegalStateException.
        if (colorPaletteView != null && colorPaletteView.parent != null) {
            (colorPaletteView.parent as ViewGroup).removeView(colorPaletteView)
        }
        // The !! throws NullPointerException when no palette fragment exists (withPalette false)
        // or its view has not been created yet.
        super.showPopup(v, colorPaletteView!!)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams? {
        return null
    }

    override fun resolveWidth(context: Context): Int? {
        return null
    }

    init {
        val primaryColor = ContextCompat.getColor(context, R.color.medium_gray)
        var toolColors = context.resources.obtainTypedArray(R.array.tool_colors)
        var i = 0
        // Starts as nine entries of medium gray in HSV; entries found in tool_colors replace them
        // below.
        var defaultToolColors: MutableList<HsvColor> = ArrayList(9)
        i = 0
        while (i < 9) {
            val hsv = FloatArray(3)
            Color.colorToHSV(primaryColor, hsv)
            defaultToolColors.add(HsvColor(hsv[0], hsv[1], hsv[2]))
            i++
        }
        var colorsList: MutableList<Int> = ArrayList(9)
        i = 0
        while (i < 9) {
            colorsList.add(primaryColor)
            i++
        }
        // Each index present in the resource array is read with gray as the fallback and stored in
        // HSV form at the same index. With a 5-entry array, indices 0 to 4 change and 5 to 8 stay
        // gray.
        for (j in 0..9) {
            if (j < toolColors.length()) {
                colorsList[j] = toolColors.getColor(j, primaryColor)
                val j2 = colorsList[j]
                val defaultToolColor = FloatArray(3)
                Color.colorToHSV(j2, defaultToolColor)
                defaultToolColors[j] = HsvColor(defaultToolColor[0], defaultToolColor[1], defaultToolColor[2])
            }
        }
        toolColors.recycle()
        this.listener = object : ColorToolsCallback {
            override fun onPageChanged(pageIndex: Int) {
                toolsModel.palettePage = pageIndex
            }

            override fun onToolStateChanged(newToolState: ColorPickerTool) {
                toolsModel.currentToolState = newToolState
            }

            override fun onPaletteColorsChanged(newColors: List<HsvColor?>) {
                toolsModel.paletteColors = newColors
            }

            override fun onCurrentColorChanged(newColor: HsvColor) {
                toolsModel.setCurrentColor(newColor)
            }

            override fun onPaletteItemSelected(row: Int) {
                // A row of -1 means no selection and changes nothing.
                if (row != -1) {
                    if (row < toolsModel.paletteColors.size && toolsModel.paletteColors[row] != null) {
                        val color = toolsModel.paletteColors[row]!!
                        toolsModel.setCurrentColor(color)
                        val ccolor = toolsModel.getCurrentColor().toColorInt()
                        toolsModel.paletteSelection = row
                        toolsModel.colorChangeListener?.onColorChanged(ccolor, row)
                    } else {
                        // no palette color at this position: fall back to the default color
                        val k = toolsModel.defaultColor
                        val hv2 = FloatArray(3)
                        Color.colorToHSV(k, hv2)
                        toolsModel.setCurrentColor(HsvColor(hv2[0], hv2[1], hv2[2]))
                        val ccolor = toolsModel.getCurrentColor().toColorInt()
                        // When the slot is out of range or empty, the current colour becomes
                        // defaultColor and the selection is set to 8, while the listener still
                        // receives the requested row.
                        toolsModel.paletteSelection = 8
                        toolsModel.colorChangeListener?.onColorChanged(ccolor, row)
                    }
                }
            }

            override fun onLastClickedItemChanged(clickedItem: Int) {
                toolsModel.lastClickedItem = clickedItem

            }
        }
        if (withPalette) {
            // The arguments are built from toolsModel's values as they stand during construction.
            val newModel = ObviLorModel(toolsModel.getCurrentColor(), toolsModel.paletteColors, toolsModel.toolColors, toolsModel.palettePage, toolsModel.paletteSelection, toolsModel.lastClickedItem, toolsModel.currentToolState, toolsModel.currentPicker)
            paletteFragment = ColorPickerFragment()
            val b2 = Bundle()
            b2.putParcelable("EXTRA_TOOLS_MODEL", newModel)
            b2.putInt("EXTRA_THEME", R.style.EditModePopupStyle)
            b2.putBoolean("PAGE_INDICATOR_EXTRA", true)
            paletteFragment?.arguments = b2
            // close existing fragment en create a new one
            fragmentManager.findFragmentByTag("ColorPaletteFragmentTag")?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
            val ft3 = fragmentManager.beginTransaction()
            // Container id 0 adds the fragment without placing it in any layout; showPopup
            // attaches its view instead.
            ft3.add(0, paletteFragment!!, "ColorPaletteFragmentTag")
            ft3.commit()
        }
    }

    /** Keeps the colour tools' state in ObviLorPrefs, under the keys ObviLorState reads it back from. */
    fun saveState() {
        val color = toolsModel.getCurrentColor()
        val colors = toolsModel.paletteColors
        // The inner apply is Kotlin's scope function on the Editor. The trailing apply() is
        // SharedPreferences.Editor.apply, which writes the edits asynchronously.
        toolsModel.prefs.edit().apply {
            putFloat("curColorHue", color.hue).putFloat("curColorSat", color.saturation).putFloat("curColorVal", color.value)
            putInt("paletteColor/_size", colors.size)
            // Each slot is stored as "hue,saturation,value" under its index, and a null slot
            // removes its key, so a missing key below the stored size stands for an empty slot.
            colors.forEachIndexed { i, c -> if (c == null) remove("paletteColor/_$i") else putString("paletteColor/_$i", "${c.hue},${c.saturation},${c.value}") }
            putInt("palettePage", toolsModel.palettePage).putInt("paletteSelection", toolsModel.paletteSelection)
            putInt("lastClickedItemInPalette", toolsModel.lastClickedItem)
            // Enum values are stored by name, so renaming a constant stops older saved values from
            // matching.
            putString("currentToolsState", toolsModel.currentToolState.name).putString("lastPickerShown", toolsModel.currentPicker.name)
        }.apply()
    }

    override fun showDialog(context: Context, view: View) {
        val dialogModel = ObviLorModel(toolsModel.getCurrentColor(), toolsModel.paletteColors, toolsModel.toolColors, toolsModel.palettePage, toolsModel.paletteSelection, toolsModel.lastClickedItem, toolsModel.currentToolState, toolsModel.currentPicker)
        val sheet = ObviLorBottomSheet()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_TOOLS_MODEL", dialogModel)
        // Unlike the palette fragment, the sheet gets visibility flags of 0 and no EXTRA_THEME.
        bundle.putInt("EXTRA_VISIBILITY_FLAGS", 0)
        bundle.putBoolean("PAGE_INDICATOR_EXTRA", true)
        sheet.arguments = bundle
        // Each call replaces this reference with the newly shown sheet.
        obviLorSheet = sheet

        sheet.show(fragmentManager, "tag")
    }
}
