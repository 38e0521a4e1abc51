package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the library grid: every item gets the same margin on each side, scaled to the
 * display density of the context.
 */
class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = (context.resources.displayMetrics.density * 4f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
