package editmode2;

import app.edit.EditModeViewModel;

public final class ImageImportDismissAction extends qf.h_2 implements pf.a_2 {
    public ImageImportDismissAction(EditModeViewModel editModeViewModel) {
        super(0, editModeViewModel, EditModeViewModel.class, "onImageImportMenuDismissed", "onImageImportMenuDismissed()V", 0);
    }

    @Override
    public final Object a() {
        ((EditModeViewModel) this.receiver).templateChangedLiveData.i(Boolean.FALSE);
        return ff.k_2.a;
    }
}
