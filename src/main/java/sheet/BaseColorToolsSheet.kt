package sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base of the colour tools. visibilityFlags are the system UI visibility flags the
 * sheet's window takes over from the screen below it, so that showing the sheet in full screen
 * does not bring back the system bars; 0 leaves the window as it is.
 */
abstract class BaseColorToolsSheet : BottomSheetDialogFragment() {

    var visibilityFlags: Int = 0

    override fun onStart() {
        super.onStart()
        if (visibilityFlags != 0) {
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.systemUiVisibility = visibilityFlags
        }
    }
}
