package colorpalette

/**
 * How the palette marks its selected colour: not at all, or by scaling the item up.
 */
sealed class SelectionStyle {

    object NONE : SelectionStyle()

    /**
     * The selected (or pressed) item grows to scale over duration milliseconds.
     */
    class AnimatedSelectionStyle(val scale: Float, val duration: Long) : SelectionStyle()
}
