package paging

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renreria.notes.onboarding.eula.views.EULAContentFragment

/**
 * Pages of the onboarding and what's-new pagers (the given fragments), or of the EULA pager (one
 * EULAContentFragment per document, passed as its "EulaType" argument).
 */
class OnBoardingPagerAdapter : FragmentStateAdapter {

    @JvmField
    val items: List<Any>

    constructor(fragment: Fragment, pages: List<Fragment>) : super(fragment) {
        items = pages
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, documents: List<EulaDocument>) :
        super(fragmentManager, lifecycle) {
        items = documents
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        when (val item = items[position]) {
            is EulaDocument -> EULAContentFragment().apply {
                arguments = Bundle().apply { putSerializable("EulaType", item) }
            }
            else -> item as Fragment
        }
}
