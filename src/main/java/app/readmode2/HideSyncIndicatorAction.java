package app.readmode2;

import app.galdatra.ReadModeViewModel;

public final class HideSyncIndicatorAction extends qf.j_2 implements pf.a_2 {
    public final ReadModeViewModel viewModel;

    public HideSyncIndicatorAction(ReadModeViewModel readModeViewModel) {
        super(0);
        this.viewModel = readModeViewModel;
    }

    /**
     * Clears the mutableEditing flag that the export menu action sets to TRUE.
     */
    @Override
    public final Object a() {
        this.viewModel.mutableEditing.k(Boolean.FALSE);
        return ff.k_2.a;
    }
}
