/*
 * A base color-picker fragment that keeps an initial and a mixed HSV color, shows both in a
 * ColorMixtureView, and passes each color change on to a listener found when the fragment
 * attaches. onViewCreated loads both colors from shared preferences, falling back to arguments and
 * then white, and onStop writes them back. Because prefs is lateinit and set in onViewCreated,
 * onStop depends on onViewCreated having run first. Subclasses supply getPickerView and can
 * override the onStarted hook that onStart calls.
 */
package animation

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.colorpicker.ColorPickerListener
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.colors.picker.ColorMixtureView

abstract class ObviLorFragment: Fragment(), ColorPickerListener {
    var listener: ColorPickerListener? = null
    lateinit var prefs: SharedPreferences

    lateinit var mixtureView: ColorMixtureView
    /**
     * Both colors start as white converted to HSV, which is hue 0, saturation 0 and value 1.
     */
    var initialColor = FloatArray(3).let { Color.colorToHSV(Color.WHITE, it); HsvColor(it[0], it[1], it[2]) }
    var mixedColor = FloatArray(3).let { Color.colorToHSV(Color.WHITE, it); HsvColor(it[0], it[1], it[2]) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the parent fragment if there is one, otherwise from the context. A wrong
        // type fails attach with a ClassCastException that names the required interface.
        parentFragment?.let {
            try {
                listener = it as ColorPickerListener
            } catch (ex: ClassCastException) {
                throw ClassCastException("$parentFragment must implement ${ColorPickerListener::class.java.name}")
            }
        } ?: run { // Without a parent fragment the host has to implement the listener
            try {
                listener = context as ColorPickerListener
            } catch (ex: ClassCastException) {
                throw ClassCastException("$context must implement ${ColorPickerListener::class.java.name}")
            }
        }
    }

    /**
     * Only an entering transition with a nonzero animation resource gets an animation, wired to a
     * BackButtonAnimationListener for this fragment; any other case returns null.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = if (enter && nextAnim != 0) {
        AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(BackButtonAnimationListener(this@ObviLorFragment))
        }
    } else null

    override fun onStart() {
        super.onStart()
        onStarted()
    }

    open fun onStarted() {
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the safe calls in onColorChanged skip the listener, so a change then only
        // updates the view and mixedColor.
        listener = null
    }

    override fun onStop() {
        super.onStop()
        // These keys match the ones onViewCreated reads, so the colors survive recreation; apply()
        // saves in the background.
        with(prefs.edit()) {
            putFloat("INITIAL_COLOR_EXTRA_HUE", initialColor.hue)
            putFloat("INITIAL_COLOR_EXTRA_SAT", initialColor.saturation)
            putFloat("INITIAL_COLOR_EXTRA_VAL", initialColor.value)
            putFloat("MIXED_COLOR_EXTRA_HUE", mixedColor.hue)
            putFloat("MIXED_COLOR_EXTRA_SAT", mixedColor.saturation)
            putFloat("MIXED_COLOR_EXTRA_VAL", mixedColor.value)
            apply()
        }
    }

    override fun onColorChanged(color: HsvColor) {
        mixtureView.setMixedColor(color)
        mixedColor = color
        listener?.onColorChanged(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mixtureView = view.findViewById(R.id.colorMixtureView)

        // Stored values win; otherwise the values from the arguments are used, then white.
        prefs = requireContext().getSharedPreferences("ObviLorPrefs", Context.MODE_PRIVATE)

        initialColor = with (prefs) {
            val hue = getFloat("INITIAL_COLOR_EXTRA_HUE", -1f)
            val sat = getFloat("INITIAL_COLOR_EXTRA_SAT", -1f)
            val value = getFloat("INITIAL_COLOR_EXTRA_VAL", -1f)

            // -1 marks a missing float, and prefs win only when all three parts are found; for
            // example hue 120, sat 0.5 and a missing value fall back to the argument, then white.
            if (hue != -1f && sat != -1f && value != -1f) HsvColor(hue, sat, value)
            else arguments?.getParcelable<HsvColor>("INITIAL_COLOR_EXTRA") ?: FloatArray(3).let { Color.colorToHSV(Color.WHITE, it); HsvColor(it[0], it[1], it[2]) }
        }

        mixedColor = with (prefs) {
            val hue = getFloat("MIXED_COLOR_EXTRA_HUE", -1f)
            val sat = getFloat("MIXED_COLOR_EXTRA_SAT", -1f)
            val value = getFloat("MIXED_COLOR_EXTRA_VAL", -1f)

            // The same three-part rule as above, using the mixed-color keys and argument.
            if (hue != -1f && sat != -1f && value != -1f) HsvColor(hue, sat, value)
            else arguments?.getParcelable<HsvColor>("MIXED_COLOR_EXTRA") ?: FloatArray(3).let { Color.colorToHSV(Color.WHITE, it); HsvColor(it[0], it[1], it[2]) }
        }

        // Initial onColorChanged callback with the mixed color
        listener?.onColorChanged(mixedColor)
        // The view gets its colors after the listener has already received the mixed color.
        mixtureView.setInitialColor(initialColor)
        mixtureView.setMixedColor(mixedColor)
    }

    abstract fun getPickerView(): View
}
