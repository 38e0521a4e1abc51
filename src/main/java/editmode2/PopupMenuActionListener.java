/*
 * Runs an action from a selection popup menu and then closes that popup, choosing the action by an
 * integer kind fixed at construction. Kind 0 performs the paste-selection layout's action, and
 * kind 2 performs the selection-control layout's action. Kind 1 and any other kind open the colour
 * picker.
 */
package editmode2;

import android.view.View;
import android.widget.PopupWindow;

import com.renreria.notes.edit.EditModeFragment;

import editmode.EditFragment;

public final class PopupMenuActionListener implements View.OnClickListener {
    public final int kind;
    public final EditModeFragment fragment;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        // Each case runs its action before dismissing, so the action still happens while the popup
        // is on screen.
        switch (kind) {
            case 0:
                {
                    EditFragment fragment = this.fragment;
                    PopupWindow popupWindow = this.popupWindow;
                    fragment.getPasteSelectionLayout().performAction();
                    // The window stored at construction is the one dismissed, not the clicked
                    // view's own window.
                    popupWindow.dismiss();
                    return;
                }
            // Colour picking is reached from both the paste and the selection menus, which is why
            // two cases run the same call.
            case 1:
                {
                    EditModeFragment fragment = this.fragment;
                    PopupWindow popupWindow = this.popupWindow;
                    fragment.setupColorPicker();
                    popupWindow.dismiss();
                    return;
                }
            case 2:
                {
                    EditFragment fragment = this.fragment;
                    PopupWindow popupWindow = this.popupWindow;
                    fragment.getSelectionControlLayout().performAction();
                    popupWindow.dismiss();
                    return;
                }
            default:
                {
                    EditModeFragment fragment = this.fragment;
                    PopupWindow popupWindow = this.popupWindow;
                    fragment.setupColorPicker();
                    popupWindow.dismiss();
                    return;
                }
        }
    }

    public PopupMenuActionListener(EditModeFragment editModeFragment, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.fragment = editModeFragment;
        this.popupWindow = popupWindow;
    }
}
