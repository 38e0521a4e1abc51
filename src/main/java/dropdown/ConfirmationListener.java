package dropdown;

import android.content.DialogInterface;

import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Buttons of the chooser's confirmation dialog: the positive button takes the pending item and
 * reports it, any other button keeps the current one. Either way the confirmation is over.
 */
public final class ConfirmationListener implements Function2<DialogInterface, Integer, Unit> {
    public final RenreriaDropdownChooser chooser;
    public final String itemValue;
    public final int position;

    public ConfirmationListener(RenreriaDropdownChooser chooser, String itemValue, int position) {
        this.chooser = chooser;
        this.itemValue = itemValue;
        this.position = position;
    }

    @Override
    public Unit invoke(DialogInterface dialog, Integer which) {
        if (which != null && which == DialogInterface.BUTTON_POSITIVE) {
            chooser.setSelectedItem(itemValue);
            RenreriaDropdownChooser.OnItemSelectedListener listener = chooser.onItemSelectedListener;
            if (listener != null) {
                listener.onItemSelected(position, itemValue);
            }
        }
        chooser.confirmationShowing = false;
        chooser.dialog = null;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
