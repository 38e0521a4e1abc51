package app.drawer

import android.view.View
import com.renreria.notes.library.LibraryFragment

/**
 * Click on the toolbar's navigation button while the drawer indicator is off (the button shows
 * back or close): it asks the library screen to go up, which leaves the screen or clears its
 * selection.
 */
class DrawerNavigationClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as LibraryFragment).navigationViewModel.loadingState.value = true
    }
}
