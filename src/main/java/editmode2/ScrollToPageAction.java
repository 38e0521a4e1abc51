/*
 * Scrolls the edit view to the page number it receives, always passing false as scrollToPage's
 * second argument.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

public final class ScrollToPageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public ScrollToPageAction(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed with intValue, so a value of 2.9 becomes page 2.
        int intValue = ((Number) obj).intValue();
        EditModeFragment editModeFragment = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        editModeFragment.scrollToPage(intValue, false);
        return kotlin.Unit.INSTANCE;
    }
}
