/*
 * Applies a stored flag to the fragment's image import controls. The import button's enabled state
 * is set to the flag, skipped when the button is null. updateImportImageMenuItem then receives the
 * opposite value. For example, enabled true leaves the button enabled and passes false to the menu
 * item update.
 */
package editmode2;

import android.view.View;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateSecondaryViewEnabled extends Lambda<Unit> implements Function0<Unit> {

    public UpdateSecondaryViewEnabled(EditModeFragment fragment, boolean z) {
        super(0);
        this.fragment = fragment;
        this.enabled = z;
    }

    @Override
    public Unit invoke() {
        View view = this.fragment.imageImportButton;
        if (view != null) {
            view.setEnabled(this.enabled);
        }
        // Called even when the button is null, so the menu item is updated either way.
        EditModeFragment.updateImportImageMenuItem(this.fragment, !this.enabled);
        return Unit.INSTANCE;
    }

    public final boolean enabled;
    public final EditModeFragment fragment;
}
