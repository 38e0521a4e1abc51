package app.drawer

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click on the toolbar's navigation button while the drawer indicator is off (the button shows
 * back or close): it acts as the back key of the screen the fragment belongs to.
 */
class DrawerNavigationClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
