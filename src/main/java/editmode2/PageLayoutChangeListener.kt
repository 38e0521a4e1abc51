/*
 * Sizes the included layout to the page canvas on every layout change of the watched view. After a
 * recreation caused by an orientation change, it also lays the canvas out once to the new bounds.
 * The fragment's flags gate that one-time step, and both are cleared here.
 */
package editmode2

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.renreria.canvas.base.PathRenderingView
import com.renreria.notes.R
import com.renreria.notes.edit.EditModeFragment

class PageLayoutChangeListener(val fragment: EditModeFragment, val container: AppCompatActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The one-time step waits while the top toolbar is hiding. When showShortCutForRecreation
        // holds null or false, the canvas is marked ready and laid out from the top edge.
        if (!fragment.clToolbarTopHiding && fragment.recreationFromOrientationChange) {
            val shortcutForRecreation = fragment.editModeViewModel.showShortCutForRecreation.value
            if (!(shortcutForRecreation ?: false)) {
                val pathRenderingView = fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView)
                pathRenderingView.layoutReady = true
                pathRenderingView.layout(left, 0, right, bottom)
            }
            fragment.recreationFromOrientationChange = false
        }

        val includeLayout = container.findViewById<View>(R.id.include) as ConstraintLayout
        // Height comes from actualViewHeight rather than the view's height, and both maxHeight and
        // the layout bounds use it.
        val firstBitmapSize = Rect(0, 0, fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).width, fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).actualViewHeight.toInt())
        includeLayout.maxHeight = firstBitmapSize.height()
        includeLayout.layout(firstBitmapSize.left, firstBitmapSize.top, firstBitmapSize.right, firstBitmapSize.bottom)
        fragment.clToolbarTopHiding = false
    }
}
