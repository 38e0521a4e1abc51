package popup;

import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The sort menu that is open, if any: a dropdown window on tablets, a bottom sheet on phones.
 * One slot each, so a second request while one is showing opens nothing; closing clears the slot.
 */
public final class SortMenuSlots {
    public static PopupWindow window;
    public static BottomSheetDialog sheet;

    private SortMenuSlots() {
    }
}
