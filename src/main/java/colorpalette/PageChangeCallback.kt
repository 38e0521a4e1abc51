package colorpalette

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renreria.notes.R

/**
 * Reports the palette page shown and keeps the page indicator on it.
 */
class PageChangeCallback(private val fragment: ColorPaletteFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.listener?.onPageSelected(position)
        val tabLayout = fragment.view?.findViewById<TabLayout>(R.id.tabLayout) ?: return
        val tab = tabLayout.getTabAt(position)
        if (tab != null && !tab.isSelected) {
            tab.select()
        }
    }
}
