/*
 * Shows the color tools as a bottom sheet that cannot be hidden. onCreate reads the model and
 * visibility flags from the arguments. onViewCreated puts a new ColorPickerFragment into the
 * sheet's container, passing it that model, the theme and the page-indicator flag.
 * onActivityCreated then sets the sheet's peek height. The three ColorToolsHost methods each look
 * up the parent fragment first and the context second, then pass the call on, so a call made on
 * this sheet reaches whichever of those holds it.
 */
package app.colorpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.ObviLorModel
import callback.ColorToolsCallback
import callback.ColorToolsHost
import sheet.BaseColorToolsSheet
import kotlin.math.ceil

/**
 * Bottom sheet that hosts a ColorPickerFragment. As a ColorToolsHost it forwards every call to its
 * parent fragment or, when there is none, to its context.
 */
class ObviLorBottomSheet : BaseColorToolsSheet(), ColorToolsHost {

    /**
     * Set in onCreate and read by onViewCreated and onSaveInstanceState, so reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var model : ObviLorModel
    /**
     * Assigned only in onViewCreated, so each time the view is recreated it points to the newest
     * child picker.
     */
    lateinit var ctFragment: ColorPickerFragment
    /**
     * Read in onCreate and forwarded to the child picker. It stays false when there are no
     * arguments.
     */
    private var showPageIndicator : Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
    }

    /**
     * Runs once the view exists, because the BottomSheetBehavior sits on the layout params of the
     * view's parent. Every cast uses as?, so the sheet is left unchanged when its parent is not a
     * CoordinatorLayout child with a bottom sheet behavior.
     */
    private fun setupDialog() {
        val parent = view?.parent as? View
        val params = parent?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? BottomSheetBehavior<*>
        behavior?.isHideable = false
        // Two palette title heights, plus two divider heights, plus the tools container height,
        // rounded up. For example, 2*24.5 + 2*0.75 + 200 = 250.5, and ceil makes it 251 px.
        val paletteHeight = 2 * resources.getDimension(R.dimen.color_palette_title_height)
        val topBarHeight = paletteHeight + 2 * resources.getDimension(R.dimen.divider_height)
        val peekHeight = topBarHeight + resources.getDimension(R.dimen.color_tools_fragment_container_height)
        behavior?.peekHeight = ceil(peekHeight).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only arguments are read here, not savedInstanceState. A null arguments Bundle or a
        // missing model key both give null and throw.
        model = arguments?.getParcelable("EXTRA_TOOLS_MODEL")
                ?: throw IllegalStateException("Creation of fragment should be made from newInstance method, not from default constructor !")

        // getInt returns 0 for an absent key rather than null, so this throw fires only when
        // arguments itself is null.
        visibilityFlags = arguments?.getInt("EXTRA_VISIBILITY_FLAGS")
                ?: throw IllegalStateException("Creation of fragment should be made from newInstance method, not from default constructor !")

        showPageIndicator = arguments?.getBoolean("PAGE_INDICATOR_EXTRA") ?: false
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_color_picker_bottom_sheet, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys under which onCreate reads the arguments.
        outState.putParcelable("EXTRA_TOOLS_MODEL", model)
        outState.putInt("EXTRA_VISIBILITY_FLAGS", visibilityFlags)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = theme
        val showPageIndicators = showPageIndicator

        // A fresh picker is built on every onViewCreated, and replace removes any earlier picker
        // from picker_fragment_container.
        val toolsFragment = ColorPickerFragment()
        toolsFragment.arguments = Bundle().apply {
            putParcelable("EXTRA_TOOLS_MODEL", model)
            putInt("EXTRA_THEME", theme)
            putBoolean("PAGE_INDICATOR_EXTRA", showPageIndicators)
        }
        ctFragment = toolsFragment
        childFragmentManager.commit {
            replace(R.id.picker_fragment_container, ctFragment)
        }
    }

    /**
     * The parent fragment is used before the context. Whichever is used must implement
     * ColorToolsHost, otherwise a ClassCastException names it.
     */
    override fun getObviLorListener(): ColorToolsCallback? {
        val callback: ColorToolsHost = if (parentFragment != null) {
            try {
                parentFragment as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$parentFragment must implement ${ColorToolsHost::class.java.name}")
            }
        } else {
            try {
                context as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement ${ColorToolsHost::class.java.name}")
            }

        }
        // Returns the host's own listener unchanged, which may be null.
        return callback.getObviLorListener()
    }

    /**
     * Resolves the host in the same order as getObviLorListener.
     */
    override fun onObviLorDismiss() {
        val callback: ColorToolsHost = if (parentFragment != null) {
            try {
                parentFragment as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$parentFragment must implement ${ColorToolsHost::class.java.name}")
            }
        } else {
            try {
                context as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement ${ColorToolsHost::class.java.name}")
            }
        }
        // Only the resolved host is notified; this sheet's own state is not changed.
        callback.onObviLorDismiss()
    }

    /**
     * Resolves the host in the same order as getObviLorListener.
     */
    override fun onResetClicked() {
        val callback: ColorToolsHost = if (parentFragment != null) {
            try {
                parentFragment as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$parentFragment must implement ${ColorToolsHost::class.java.name}")
            }
        } else {
            try {
                context as ColorToolsHost
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement ${ColorToolsHost::class.java.name}")
            }
        }
        // The call goes to the host alone. Resetting the picker's state is left to that host.
        callback.onResetClicked()
    }


    /**
     * Empty companion object with no members.
     */
    companion object
}
