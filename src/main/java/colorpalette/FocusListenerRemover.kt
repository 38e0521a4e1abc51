package colorpalette

import android.view.View

/**
 * Takes the palette's focus listener off the window when the pager leaves it.
 */
class FocusListenerRemover(private val fragment: ColorPaletteFragment) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalFocusChangeListener(fragment.focusListener)
    }
}
