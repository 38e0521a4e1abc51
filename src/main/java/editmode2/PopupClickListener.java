/*
 * One click listener class for selection popups, choosing its action by lambdaId. 0 applies the
 * paste selection; 1 resets and cancels it and, if a clipboard listener is set, clears the
 * manipulator and the clipboard; 2 applies the selection-control layout's selection; and any other
 * value opens the delete-image dialog. Every branch dismisses the popup after its action.
 */
package editmode2;

import android.view.View;
import android.widget.PopupWindow;

import app.edit.EditModeViewModel;
import listener.ClipboardListener;
import com.renreria.canvas.base.lasso.clipboard.ui.PasteSelectionLayout;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import editmode.EditFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 2 falls to the delete-image branch.
     */
    public final int lambdaId;
    public final EditModeFragment fragment;
    public final PopupWindow popup;

    public PopupClickListener(EditModeFragment editModeFragment, PopupWindow popupWindow, int i) {
        this.lambdaId = i;
        this.fragment = editModeFragment;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                // Assigning the fragment to an EditFragment variable compiles only because
                // EditModeFragment is an EditFragment; the selection layouts are reached through
                // that type.
                EditFragment editFragment = this.fragment;
                PopupWindow popupWindow = this.popup;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editFragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$this_apply");
                editFragment.getPasteSelectionLayout().applySelection();
                // Dismissal comes after the action in each branch, so if the action throws, the
                // popup stays open.
                popupWindow.dismiss();
                return;
            case 1:
                EditFragment editFragment2 = this.fragment;
                PopupWindow popupWindow2 = this.popup;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map2 = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editFragment2, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$this_apply");
                PasteSelectionLayout pasteSelectionLayout = editFragment2.getPasteSelectionLayout();
                // The selection is reset before the manipulator is cancelled, and the clipboard
                // steps come last.
                pasteSelectionLayout.resetSelection();
                pasteSelectionLayout.getSelectionManipulator().cancel();
                ClipboardListener clipboardListener = pasteSelectionLayout.clipboardListener;
                // With no clipboard listener the manipulator keeps its contents; only the reset
                // and cancel take effect.
                if (clipboardListener != null) {
                    pasteSelectionLayout.getSelectionManipulator().clear();
                    clipboardListener.onClearClipboard();
                }
                popupWindow2.dismiss();
                return;
            case 2:
                EditFragment editFragment3 = this.fragment;
                PopupWindow popupWindow3 = this.popup;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map3 = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editFragment3, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow3, "$this_apply");
                editFragment3.getSelectionControlLayout().applySelection();
                popupWindow3.dismiss();
                return;
            default:
                EditModeFragment editFragment4 = this.fragment;
                PopupWindow popupWindow4 = this.popup;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map4 = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editFragment4, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow4, "$this_apply");
                // The dialog is requested before the popup is dismissed, both on the same click.
                editFragment4.showDeleteImageDialog();
                popupWindow4.dismiss();
                return;
        }
    }
}
