/*
 * Runs a color tool screen whose state lives in an ObviLorModel held by an ObviLorController.
 * onCreate builds the controller from a model passed in the arguments. onViewCreated adds the
 * first tool fragment into the picker container, wires the four buttons and hands the host's
 * listener to the controller. Picker and palette callbacks are forwarded to the controller, and
 * updateUi redraws the title, icons and button visibility from the model. The controller is
 * lateinit, so onCreate must succeed before any other method runs. Likewise, prefs is lateinit, so
 * onPaletteClosed must not run before onViewCreated.
 */
package app.colorpicker

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.ObviLorModel
import com.renreria.uicomponents.colors.model.HsvColor
import colorpalette.ColorPaletteFragment
import animation.ObviLorFragment
import callback.ColorToolsHost
import tools.ColorPickerTool
import app.animation.ViewUtils

class ColorPickerFragment : Fragment(), ColorPickerListener, ColorPaletteFragment.PaletteListener {

    companion object {
        const val DEFAULT_THEME = 0
    }

    /**
     * Both the initial add and the picker switch use this one container, so only one tool fragment
     * occupies the slot at a time.
     */
    val pickerContainerId = R.id.pickerContainer
    private lateinit var controller: ObviLorController

    /**
     * Nullable because onDetach clears it; the click handlers call through ?. and do nothing once
     * it is cleared.
     */
    private var callback: ColorToolsHost? = null
    private lateinit var prefs: SharedPreferences

    /**
     * A value of 0 means no theme override. Any other value is used as a style resource when
     * inflating.
     */
    var theme = DEFAULT_THEME
    var showPageIndicator = false

    /**
     * The parent fragment is used as host when there is one, otherwise the context. A host that
     * does not implement ColorToolsHost fails here with a ClassCastException naming the offending
     * object.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        callback = if (parent != null) {
            try {
                parent as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException(parent.toString() + " must implement " + ColorToolsHost::class.java.name)
            }
        } else {
            try {
                this.context as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException(this.context.toString() + " must implement " + ColorToolsHost::class.java.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only successful path returns from inside this block once a model is found. Missing
        // arguments or a missing model both fall through to the exception. A missing theme
        // argument reads as 0, which is DEFAULT_THEME.
        arguments?.let { args ->
            val model = args.getParcelable<ObviLorModel>("EXTRA_TOOLS_MODEL")
            if (model != null) {
                theme = args.getInt("EXTRA_THEME")
                showPageIndicator = args.getBoolean("PAGE_INDICATOR_EXTRA")
                controller = ObviLorController(this, model, childFragmentManager)
                return
            }
        }
        throw IllegalStateException("Creation of fragment should be made from newInstance method, not from default constructor !")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // For example, theme 0 keeps the given inflater as it is. A nonzero theme clones the
        // inflater over a ContextThemeWrapper, so the layout picks up that style.
        val contextTheme = if (theme != 0) ContextThemeWrapper(inflater.context, theme) else null
        val themedLayoutInflater = contextTheme?.let { inflater.cloneInContext(it) } ?: inflater

        return themedLayoutInflater.inflate(R.layout.fragment_color_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
        // Stops the controller from reporting to a host that is gone. onViewCreated assigns the
        // listener again when a view is rebuilt.
        controller.listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the controller's current model into the saved state under the model key.
        outState.putParcelable("EXTRA_TOOLS_MODEL", controller.model)
    }

    override fun onPageSelected(page: Int) {
        controller.onPageSelected(page)
    }

    override fun onColorChanged(color: HsvColor) {
        controller.onColorChanged(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefs = requireContext().getSharedPreferences("ObviLorPrefs", Context.MODE_PRIVATE)
        // The first tool shown is built from the model's current tool state and current color.
        with(controller.fragmentManager.beginTransaction()) {
            val model = controller.model
            add(pickerContainerId, controller.createTabFragment(model.currentToolState, model.currentColor))
            commit()
        }

        updateUi(controller.model)

        // The host may return null here. Every later use of the listener goes through ?., so a
        // missing listener only silences notifications.
        controller.listener = callback?.getObviLorListener()

        view.findViewById<View>(R.id.changePickerButton).setOnClickListener {
            val currentModel = controller.model
            // Acts only while a color picker is showing. The wheel switches to sliders, and any
            // other picker state switches to the wheel. The new tool starts from the top
            // fragment's initialColor when that fragment is an ObviLorFragment, or else from the
            // model's current color.
            if (currentModel.currentToolState.isColorPicker) {
                var pickedColor: HsvColor? = null
                (controller.topFragment as? ObviLorFragment)?.let {
                    pickedColor = it.initialColor
                }
                val newToolState = when (currentModel.currentToolState) {
                    ColorPickerTool.HSV_WHEEL -> ColorPickerTool.HSV_SLIDERS
                    else -> ColorPickerTool.HSV_WHEEL
                }

                val showFragment = controller.createTabFragment(newToolState, pickedColor ?: currentModel.currentColor)
                with(controller.fragmentManager.beginTransaction()) {
                    // The animation depends on the tool being left. Leaving the wheel uses the
                    // vertical enter and exit pair, leaving the sliders uses the pop pair, and
                    // other states get no animation. The pop animations are 0 because the
                    // transaction is not added to the back stack.
                    when (currentModel.currentToolState) {
                        ColorPickerTool.HSV_WHEEL -> setCustomAnimations(
                            R.anim.vertical_enter,
                            R.anim.vertical_exit,
                            0,
                            0
                        )

                        ColorPickerTool.HSV_SLIDERS -> setCustomAnimations(
                            R.anim.vertical_enter_pop,
                            R.anim.vertical_exit_pop,
                            0,
                            0
                        )

                        else -> Unit
                    }
                    replace(pickerContainerId, showFragment)
                    commit()
                }
                // The model is updated only after the commit is queued. lastSelectedPicker then
                // mirrors the new state, the listener is told, and updateUi swaps the title and
                // the button icon.
                currentModel.currentToolState = newToolState
                currentModel.lastSelectedPicker = currentModel.currentToolState
                controller.listener?.onToolStateChanged(currentModel.currentToolState)
                updateUi(controller.model)
            }
        }

        view.findViewById<View>(R.id.backButton).setOnClickListener {
            controller.showPaletteTab(true)
        }

        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            val currentModel = controller.model
            // Stores the current color into the palette slot clicked last and selects that slot.
            // lastClickedItemInPalette must be a valid index of paletteColors, or this assignment
            // throws.
            currentModel.paletteColors[currentModel.lastClickedItemInPalette] = currentModel.currentColor
            currentModel.paletteSelectionIndex = currentModel.lastClickedItemInPalette
            controller.listener?.onPaletteColorsChanged(currentModel.paletteColors)
            controller.listener?.onPaletteItemSelected(currentModel.paletteSelectionIndex)
            controller.showPaletteTab(true)
        }

        view.findViewById<View>(R.id.resetButton).setOnClickListener {
            callback?.onResetClicked()
        }
    }

    override fun onPageChanged(page: Int, scrolled: Boolean) {
        controller.onPageChanged(page, scrolled)
    }

    override fun onColorSelected(currentPage: Int, color: HsvColor) {
        controller.onColorSelected(currentPage, color)
    }

    override fun onPaletteClosed() {
        // Removes the stored hue, saturation and value of both the initial and the mixed color
        // before the controller handles the close. apply writes these removals asynchronously.
        with(prefs.edit()) {
            remove("INITIAL_COLOR_EXTRA_HUE")
            remove("INITIAL_COLOR_EXTRA_SAT")
            remove("INITIAL_COLOR_EXTRA_VAL")
            remove("MIXED_COLOR_EXTRA_HUE")
            remove("MIXED_COLOR_EXTRA_SAT")
            remove("MIXED_COLOR_EXTRA_VAL")
            apply()
        }
        controller.onPaletteClosed()
    }

    /**
     * Uses requireView, so calling this while the fragment has no view throws.
     */
    fun setButtonEnabled(button: ButtonType, isEnabled: Boolean) {
        when (button) {
            ButtonType.BACK -> requireView().findViewById<View>(R.id.backButton).isEnabled = isEnabled
            ButtonType.RESET -> requireView().findViewById<View>(R.id.resetButton).isEnabled = isEnabled
            ButtonType.CONFIRM -> requireView().findViewById<View>(R.id.confirmButton).isEnabled = isEnabled
            ButtonType.CHANGE_PICKER -> requireView().findViewById<View>(R.id.changePickerButton).isEnabled = isEnabled
        }
    }

    fun selectPage(index: Int) {
        (controller.topFragment as? ColorPaletteFragment)?.let {
            it.pagerAdapter.pageListener?.onPageSelected(index)
            controller.model.paletteSelectionIndex = index
        }
    }

    fun updateUi(model: ObviLorModel) {
        // The title lookup tolerates a missing view. The lookups below use requireView and throw
        // without one.
        view?.findViewById<TextView>(R.id.pickerTitle)?.let {
            val textId = when (model.currentToolState) {
                ColorPickerTool.COLOR_PALETTE -> R.string.tools_title_color_palette
                ColorPickerTool.HSV_WHEEL -> R.string.tools_title_color_wheel
                ColorPickerTool.HSV_SLIDERS -> R.string.tools_title_color_sliders
            }

            it.text = resources.getString(textId)
        }

        // In a picker state, back, bottom navigation and confirm are shown and reset is hidden. In
        // the palette state it is the reverse.
        val isPickerState = model.currentToolState.isColorPicker
        val visibleInPickerState = if (isPickerState) View.VISIBLE else View.GONE
        val goneInPickerState = if (isPickerState) View.GONE else View.VISIBLE
        ViewUtils.applyVisibility(requireView().findViewById<View>(R.id.backButton), visibleInPickerState)
        ViewUtils.applyVisibility(requireView().findViewById<View>(R.id.bottomNavigation), visibleInPickerState)
        ViewUtils.applyVisibility(requireView().findViewById<View>(R.id.confirmButton), visibleInPickerState)
        ViewUtils.applyVisibility(requireView().findViewById<View>(R.id.resetButton), goneInPickerState)

        // Reset is only offered while the palette differs from its default colors
        val isDefaultPalette = model.paletteColors.size == model.paletteDefaultColors.size && model.paletteColors.indices.all { model.paletteColors[it] == model.paletteDefaultColors[it] }
        // For example, defaults [A, B] against colors [A, C] give false, which enables reset. A
        // list of a different length counts as non-default even if its first entries match.
        requireView().findViewById<View>(R.id.resetButton).isEnabled = isDefaultPalette.not()

        // The icon shows the tool a click would switch to, so the wheel shows the sliders icon.
        // The palette state leaves the icon unchanged.
        when (model.currentToolState) {
            ColorPickerTool.HSV_WHEEL -> requireView().findViewById<ImageView>(R.id.changePickerButton).setImageResource(R.drawable.btn_sliders_selector)
            ColorPickerTool.HSV_SLIDERS -> requireView().findViewById<ImageView>(R.id.changePickerButton).setImageResource(R.drawable.btn_wheel_selector)
            else -> Unit
        }
    }
}
