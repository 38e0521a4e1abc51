/*
 * Function reference bound to a view model's onImageImportMenuDismissed; invoking it posts FALSE
 * to templateChangedLiveData, and postValue lets it be called from any thread.
 */
package editmode2;

import app.edit.EditModeViewModel;

public final class ImageImportDismissAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public ImageImportDismissAction(EditModeViewModel editModeViewModel) {
        super(0, editModeViewModel, EditModeViewModel.class, "onImageImportMenuDismissed", "onImageImportMenuDismissed()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditModeViewModel) this.receiver).templateChangedLiveData.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
