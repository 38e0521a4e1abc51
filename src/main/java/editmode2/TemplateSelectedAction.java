/*
 * Callback that receives the index of a template picked in the templates popup, maps it to a
 * TemplateType and applies it through the fragment's view model. TemplatesPopupAction hands it to
 * TemplateAdapter.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import document.TemplateType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pages.TemplateModel;
import app.edit.EditModeViewModel;

public final class TemplateSelectedAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;

    public TemplateSelectedAction(EditModeFragment fragment, EditModeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        int index = ((Number) object).intValue();
        // Nothing is applied while the captured view model has no note. The template itself is set
        // on the fragment's current view model, and the call throws if that reference is unset.
        if (this.viewModel.getNote() != null) {
            EditModeFragment host = this.fragment;
            TemplateType templateType = TemplateModel.TemplateTypeFactory.typeForIndex(index);
            EditModeViewModel editModeViewModel = host.editModeViewModel;
            if (editModeViewModel != null) {
                editModeViewModel.setTemplate(templateType, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
