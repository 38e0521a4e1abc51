/*
 * No-argument callback that sets mutableEditing to false each time it is invoked;
 * PresentedDialogHandler passes one to showExportDialog as its last callback.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * Resets the flag in the read mode view model to false.
 */
public final class ClearPresentedFlagAction extends Lambda implements Function0 {
    public final ReadModeViewModel viewModel;

    public ClearPresentedFlagAction(ReadModeViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.mutableEditing.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
