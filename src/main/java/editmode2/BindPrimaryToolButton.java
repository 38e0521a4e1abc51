/*
 * No-argument action that builds the writing-tool popup view and shows it anchored to
 * writingToolButton. The view uses the selected tool's icon resource and is wired to a
 * ScrollToPageAction and a ToolbarPositionHandler that saves thickness. Without the button it
 * posts HIDDEN to the toolbar state instead. Unlike the ballpen and fountain-pen binders, both
 * paths need an initialized editModeViewModel.
 */
package editmode2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

import app.obvilor.ToolsMenuPopup;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the writing tool popup, or hides the toolbar when there is no writing tool button.
 */
public final class BindPrimaryToolButton extends Lambda<Unit> implements Function0<Unit> {

    public BindPrimaryToolButton(EditModeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.writingToolButton != null) {
            EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
            if (editModeViewModel != null) {
                // The selected tool's icon resource is read from the view model and passed to
                // createPopupView.
                int i = editModeViewModel.selectedTool.iconRes;
                ToolsMenuPopup templatePickerController = this.fragment.getTemplatePickerController();
                AppCompatImageButton appCompatImageButton = this.fragment.writingToolButton;
                Context requireContext = this.fragment.requireContext();
                ScrollToPageAction scrollToPageAction = new ScrollToPageAction(this.fragment);
                ToolbarPositionHandler toolbarPositionHandler = new ToolbarPositionHandler(this.fragment);
                // The popup view is built with the button's own context when one is available,
                // falling back to the fragment's required context.
                Context buttonContext = appCompatImageButton != null ? appCompatImageButton.getContext() : null;
                // createPopupView runs first and its result is the view that showAnchored places
                // at the button.
                templatePickerController.showAnchored(appCompatImageButton, templatePickerController.createPopupView(buttonContext != null ? buttonContext : requireContext, i, scrollToPageAction, toolbarPositionHandler));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        } else {
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 != null) {
                editModeViewModel2.toolbarLiveData.postValue(EditModeViewModel.ToolbarState.HIDDEN);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
