/*
 * Runs once the edit toolbar exists. It caches the toolbar's menu on the fragment, sets the shared
 * flag, runs the pending dismiss action, drains two stored callbacks and finally refreshes the
 * import-image menu item from the page limit. The flag is a Ref.BooleanRef shared with whoever
 * created this action, so that code sees the change after invoke. The menu is cached first because
 * later steps, such as DisableEditButtonsAction, find items through toolbarMenu.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.uicomponents.toolbar.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.edit.EditModeViewModel;

public final class EditModeEnterAction extends Lambda implements Function0 {
    public final EditModeFragment fragment;
    public final Ref.BooleanRef flagRef;

    public EditModeEnterAction(EditModeFragment fragment, Ref.BooleanRef flagRef) {
        super(0);
        this.fragment = fragment;
        this.flagRef = flagRef;
    }

    @Override
    public final Object invoke() {
        EditModeFragment host = this.fragment;
        ToolbarView toolbar = (ToolbarView) host.findViewCached(R.id.editToolbar);
        host.toolbarMenu = toolbar.getMenu();
        EditModeFragment current = this.fragment;
        boolean full = true;
        this.flagRef.element = true;
        current.runPendingDismissAction(true);
        current = this.fragment;
        // Each stored callback is invoked only while isToolbarPending() is true, and the field is
        // then set to null. This path therefore never calls the same instance twice.
        if (current.isToolbarPending()) {
            Function0 noteLoadedAction = current.onNoteLoadedAction;
            if (noteLoadedAction != null) {
                noteLoadedAction.invoke();
            }

            current.onNoteLoadedAction = null;
        }

        current = this.fragment;
        if (current.isToolbarPending()) {
            Function0 toolbarReadyAction = current.onToolbarReadyAction;
            if (toolbarReadyAction != null) {
                toolbarReadyAction.invoke();
            }

            current.onToolbarReadyAction = null;
        }

        host = this.fragment;
        EditModeViewModel viewModel = host.editModeViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        // The disk size of the selected items feeds checkPageLimit. Only the FULL state keeps full
        // true; any other state sets it to false before updateImportImageMenuItem receives it.
        long diskSize = viewModel.getNoteDiskSize(host.getSelectedItems());
        host = this.fragment;
        EditModeViewModel limitViewModel = host.editModeViewModel;
        if (limitViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        if (limitViewModel.checkPageLimit(diskSize) != EditModeViewModel.PageLimitState.FULL) {
            full = false;
        }

        EditModeFragment.updateImportImageMenuItem(host, full);
        return Unit.INSTANCE;
    }
}
