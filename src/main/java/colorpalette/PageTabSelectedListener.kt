/*
 * Turns the palette pager to the page of a tapped tab. The pager is looked up in the fragment's
 * view on each tap, so nothing happens once that view is gone.
 */
package colorpalette

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renreria.notes.R

/**
 * A tap on the page indicator shows that palette page.
 */
class PageTabSelectedListener(private val fragment: ColorPaletteFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.colorsMenuPager) ?: return
        // This skips setting the page the pager already shows, as when the pager's own page
        // callback selected the tab.
        if (pager.currentItem != tab.position) {
            pager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
