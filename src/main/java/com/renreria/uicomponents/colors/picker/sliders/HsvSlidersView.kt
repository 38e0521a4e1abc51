/*
 * Shows a color as three HSV sliders, each with a numeric label and minus and plus buttons, and
 * keeps them in step with one shared color. Slider callbacks write a single component into the
 * current color and then call refreshViews. That pushes the color back to all three sliders,
 * rewrites the labels, slides each label along its track and reports the color to
 * colorChangedListener. The buttons get listener objects built around this view. The color lives
 * in a property delegate created before the init block runs, so layout setup can read it
 * immediately.
 */
package com.renreria.uicomponents.colors.picker.sliders

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.colorpicker.ColorPickerListener
import app.colors.sliders.ColorChangeDelegate
import app.colors.sliders.HueDecrementListener
import app.colors.sliders.HueIncrementListener
import app.colors.sliders.SaturationDecrementListener
import app.colors.sliders.SaturationIncrementListener
import app.colors.sliders.ValueDecrementListener
import app.colors.sliders.ValueIncrementListener
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.HsvColor

@Suppress("MemberVisibilityCanBePrivate")
class HsvSlidersView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null
) : ConstraintLayout(context, attr, 0), HsvSliderView.HslChangeListener {

    companion object {
        /**
         * Bias is the label's horizontal position within its constraints, 0 at the start and 1 at
         * the end. Reassigning the layout params is what makes the new bias take effect.
         */
        internal fun applyLayoutBias(bias: Float, textView: TextView) {
            val lp: LayoutParams = textView.layoutParams as LayoutParams
            lp.horizontalBias = bias
            textView.layoutParams = lp
        }
    }

    private lateinit var huePickerView: HsvSliderView
    private lateinit var saturationPickerView: HsvSliderView
    private lateinit var valuePickerView: HsvSliderView

    private lateinit var hueTextView: TextView
    private lateinit var saturationTextView: TextView
    private lateinit var valueTextView: TextView

    private lateinit var hueMinusButton: AppCompatButton
    private lateinit var huePlusButton: AppCompatButton
    private lateinit var saturationMinusButton: AppCompatButton
    private lateinit var saturationPlusButton: AppCompatButton
    private lateinit var valueMinusButton: AppCompatButton
    private lateinit var valuePlusButton: AppCompatButton

    var colorChangedListener: ColorPickerListener? = null

    /**
     * Must stay above the init block, because initializers run in source order and refreshViews in
     * init reads color through this delegate.
     */
    private val colorDelegate = HsvColor(1f, 1f, 1f)
            .let { ColorChangeDelegate(it, it, this) }
    var color: HsvColor by colorDelegate

    init {
        inflate(context, R.layout.layout_hsv_sliders, this)
        huePickerView = findViewById(R.id.huePickerView)
        saturationPickerView = findViewById(R.id.saturationPickerView)
        valuePickerView = findViewById(R.id.valuePickerView)
        hueTextView = findViewById(R.id.hueValue)
        saturationTextView = findViewById(R.id.saturationValue)
        valueTextView = findViewById(R.id.lightnessValue)

        hueMinusButton = findViewById(R.id.hueMinusButton)
        huePlusButton = findViewById(R.id.huePlusButton)
        saturationMinusButton = findViewById(R.id.saturationMinusButton)
        saturationPlusButton = findViewById(R.id.saturationPlusButton)
        valueMinusButton = findViewById(R.id.valueMinusButton)
        valuePlusButton = findViewById(R.id.valuePlusButton)

        huePickerView.setType(HsvSliderView.SliderType.HUE)
        saturationPickerView.setType(HsvSliderView.SliderType.SATURATION)
        valuePickerView.setType(HsvSliderView.SliderType.VALUE)

        // This first refresh happens before this view is registered with the sliders, and while
        // colorChangedListener is still null, so it notifies nobody.
        refreshViews()

        huePickerView.setHslChangeListener(this)
        saturationPickerView.setHslChangeListener(this)
        valuePickerView.setHslChangeListener(this)

        hueMinusButton.setOnClickListener(HueDecrementListener(this))
        huePlusButton.setOnClickListener(HueIncrementListener(this))
        saturationMinusButton.setOnClickListener(SaturationDecrementListener(this))
        saturationPlusButton.setOnClickListener(SaturationIncrementListener(this))
        valueMinusButton.setOnClickListener(ValueDecrementListener(this))
        valuePlusButton.setOnClickListener(ValueIncrementListener(this))
    }

    fun refreshViews() {
        huePickerView.setColor(color)
        saturationPickerView.setColor(color)
        valuePickerView.setColor(color)
        // Hue shows whole degrees, truncated, so 359.7 shows 359.
        hueTextView.text = color.hue.toInt().toString()
        // Saturation and value are fractions shown as rounded percents, so 0.456 shows 46.
        saturationTextView.text = Math.round(color.saturation * 100).toString()
        valueTextView.text = Math.round(color.value * 100).toString()

        // Hue is scaled into 0..1 for the bias, so hue 180 puts its label in the middle at 0.5.
        // Saturation and value are used directly.
        applyLayoutBias(color.hue / 360f, hueTextView)
        applyLayoutBias(color.saturation, saturationTextView)
        applyLayoutBias(color.value, valueTextView)

        // Fires on every refresh, so each slider change reports the color once.
        colorChangedListener?.onColorChanged(color)
    }

    override fun onSaturationChanged(measure: Float) {
        // Changes the existing color object in place rather than assigning color, then refreshes
        // to spread the change to every slider and label.
        color.saturation = measure
        refreshViews()
    }

    override fun onHueChanged(measure: Float) {
        color.hue = measure
        refreshViews()
    }

    override fun onValueChanged(measure: Float) {
        color.value = measure
        refreshViews()
    }

    /**
     * Forwards the enabled state to the three sliders.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        huePickerView.isEnabled = enabled
        saturationPickerView.isEnabled = enabled
        valuePickerView.isEnabled = enabled
    }
}
