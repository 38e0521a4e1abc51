/*
 * A no-argument callback that switches the editor's history controls off: it disables the
 * fragment's undo and redo button views and hides the redo item in the cached toolbar menu.
 * PasteClipboardAction installs it as the fragment's pending dismiss action and runs it right
 * away.
 */
package editmode2;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableEditButtonsAction extends Lambda implements Function0 {
    public final EditModeFragment fragment;

    public DisableEditButtonsAction(EditModeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View button = this.fragment.undoButtonView;
        if (button != null) {
            button.setEnabled(false);
        }

        button = this.fragment.redoButtonView;
        if (button != null) {
            button.setEnabled(false);
        }

        EditModeFragment host = this.fragment;
        Menu menu = host.toolbarMenu;
        MenuItem redoItem;
        // EditModeEnterAction fills toolbarMenu from the edit toolbar. While the menu is still
        // null, the lookup is skipped and no menu item is hidden.
        if (menu != null) {
            redoItem = menu.findItem(R.id.btnRedo);
        } else {
            redoItem = null;
        }

        if (redoItem != null) {
            redoItem.setVisible(false);
        }

        return Unit.INSTANCE;
    }
}
