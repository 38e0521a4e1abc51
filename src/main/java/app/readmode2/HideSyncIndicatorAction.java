/*
 * Function0 that sets the view model's mutableEditing flag to false. This is the opposite of the
 * true that MenuItemClickListener sets once export data is prepared.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;

public final class HideSyncIndicatorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ReadModeViewModel viewModel;

    public HideSyncIndicatorAction(ReadModeViewModel readModeViewModel) {
        super(0);
        this.viewModel = readModeViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.mutableEditing.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
