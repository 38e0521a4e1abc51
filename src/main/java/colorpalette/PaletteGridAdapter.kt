/*
 * Supplies the grid cells for one page of the palette, namely the entries from startIndex through
 * endIndex inclusive of a colors array shared with other pages. Each cell is an inflated ImageView
 * whose background tint is the slot's color, or white when the slot is null. Null slots also get a
 * foreground drawable. With the animated selection style, each cell gets a button background, an
 * overlay image and a StateListAnimator that scales it up when selected or pressed.
 */
package colorpalette

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.StateListAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.grid.AdaptableGrid

/**
 * Adapter representing items in the color grid
 */
internal class PaletteGridAdapter(
        private val colors: Array<HsvColor?>,
        private val selectionStyle: SelectionStyle,
        private val startIndex: Int,
        private val endIndex:   Int
) : AdaptableGrid.ItemViewAdapter() {

    /**
     * Both bounds are inclusive: startIndex 8 and endIndex 15 give 8 cells.
     */
    override fun getCount(): Int { return (endIndex - startIndex + 1) }

    override fun getItem(position: Int): Any? { return colors[startIndex + position] }

    override fun getItemId(position: Int): Long {

        val color = colors[startIndex + position]

        // The color's hashCode serves as the id, so equal colors share an id; empty slots fall
        // back to their position.
        return color?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun createItemView(position: Int, parent: ViewGroup): ImageView {

        val context  = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val imageView = inflater.inflate(R.layout.colors_menu_color_item, parent, false) as ImageView

        // Only the animated style installs the background, the overlay and the scaling animators;
        // otherwise the layout's own drawables stay.
        if (selectionStyle is SelectionStyle.AnimatedSelectionStyle) {

            imageView.background = context.resources.getDrawable(R.drawable.btn_color, context.theme)
            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_color_magnification_overlay, context.theme))

            val stateListAnimator = StateListAnimator()

            val selectedState = ObjectAnimator
                    .ofPropertyValuesHolder(
                            imageView,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, selectionStyle.scale),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, selectionStyle.scale))
                    .setDuration(selectionStyle.duration)

            val normalState = ObjectAnimator
                    .ofPropertyValuesHolder(
                            imageView,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f))
                    .setDuration(selectionStyle.duration)

            // StateListAnimator plays the first state that matches, so selected wins over pressed,
            // and an unpressed, unselected cell animates back to scale 1.0.
            stateListAnimator.addState(intArrayOf(android.R.attr.state_selected), selectedState)
            stateListAnimator.addState(intArrayOf(android.R.attr.state_pressed), selectedState.clone())
            stateListAnimator.addState(intArrayOf(-android.R.attr.state_pressed), normalState)

            imageView.stateListAnimator = stateListAnimator
        }

        // The tag holds HsvColor.copy of the slot, or null for an empty slot, so click handlers
        // can read the cell's color.
        val color      = colors[startIndex + position]?.let { HsvColor.copy(it) }

        imageView.setTag(R.id.tool_color_tag, color)

        var colorValue = colors[startIndex + position]?.toColorInt()

        // An empty slot is tinted with the white color resource.
        if (colorValue == null) {
            colorValue = ContextCompat.getColor(context, R.color.white)
        }

        imageView.backgroundTintList = ColorStateList.valueOf(colorValue)

        if (color == null) { imageView.foreground = context.resources.getDrawable(R.drawable.btn_foreground, context.theme) }
        else               { imageView.foreground = null }

        // Activated only without the animated style and for near-white colors: saturation 0.02
        // with value 0.98 qualifies, while saturation 0.1 does not.
        imageView.isActivated =
                (selectionStyle !is SelectionStyle.AnimatedSelectionStyle) &&
                (color         != null &&
                color.saturation <= 0.05 &&
                color.value      >= 0.95)

        return imageView
    }
}
