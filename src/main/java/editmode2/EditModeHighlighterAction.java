/*
 * Action run for the highlighter tool. If the fragment has bound a highlighter button, it opens
 * the tool popup anchored on that button with the highlighter id and a ForwardPairToolC callback.
 * Otherwise it asks the view model to hide the toolbar.
 */
package editmode2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

import app.obvilor.ToolsMenuPopup;
import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditModeHighlighterAction extends Lambda implements Function0 {

    public final EditModeFragment fragment;

    public EditModeHighlighterAction(EditModeFragment editModeFragment) {
        super(0);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        EditModeFragment editModeFragment = this.fragment;
        // highlighterButton is null until EditToolbarSetup finds it, or when the toolbar view is
        // absent.
        if (editModeFragment.highlighterButton != null) {
            ToolsMenuPopup templatePickerController = editModeFragment.getTemplatePickerController();
            EditModeFragment editModeFragment2 = this.fragment;
            AppCompatImageButton highlighterButton = editModeFragment2.highlighterButton;
            Context context = editModeFragment2.requireContext();
            EditModeFragment editModeFragment3 = this.fragment;
            templatePickerController.showPopup(highlighterButton, context, R.id.tool_highlighter, new ForwardPairToolC(editModeFragment3));
        } else {
            // The Kotlin lateinit check throws if editModeViewModel was never assigned. The
            // trailing throw null is never reached.
            EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
            if (editModeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // postValue is used, so the HIDDEN state is delivered to observers on the main thread
            // later rather than immediately.
            editModeViewModel.toolbarLiveData.postValue(EditModeViewModel.ToolbarState.HIDDEN);
        }
        return Unit.INSTANCE;
    }
}
