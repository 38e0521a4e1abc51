/*
 * Keeps the edit page controller in step with the observed page index: each non-null index is
 * passed to setPosition, while a null index or a missing controller view is ignored.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;

public final class PageIndexListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public PageIndexListener(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num2 = (Integer) obj;
        if (num2 != null) {
            EditModeFragment editModeFragment = this.fragment;
            int intValue = num2.intValue();
            // The controller lookup can return null, and then the index is simply dropped.
            RenreriaPageController renreriaPageController = (RenreriaPageController) editModeFragment.findCachedViewById(R.id.editPageController);
            if (renreriaPageController != null) {
                renreriaPageController.setPosition(intValue);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
