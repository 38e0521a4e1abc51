package colorpalette

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

/**
 * When the focus moves (by keyboard) to an item on another palette page, the pager turns to that
 * page.
 */
class PagerFocusListener(private val pager: WeakReference<ViewPager2>) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        val viewPager = pager.get() ?: return
        if (newFocus == null) return
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        val page = recyclerView.findContainingItemView(newFocus) ?: return
        val position = recyclerView.getChildAdapterPosition(page)
        if (position != RecyclerView.NO_POSITION && position != viewPager.currentItem) {
            viewPager.setCurrentItem(position, true)
        }
    }
}
