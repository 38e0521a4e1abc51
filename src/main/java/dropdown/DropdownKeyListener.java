/*
 * Handles keys on the chooser's item-list dialog. Only a released back key is handled: it clears
 * the chooser's dialog reference and showing flag, re-enables the chooser, dismisses and consumes
 * the event. Every other key returns false.
 */
package dropdown;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

/**
 * The back key closes the chooser's item list without choosing.
 */
public final class DropdownKeyListener implements DialogInterface.OnKeyListener {
    public final RenreriaDropdownChooser chooser;

    public DropdownKeyListener(RenreriaDropdownChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back press-down is not consumed; acting only on ACTION_UP runs the reset once per
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            chooser.alertDialog = null;
            chooser.dropdownShowing = false;
            chooser.setEnabled(true);
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
