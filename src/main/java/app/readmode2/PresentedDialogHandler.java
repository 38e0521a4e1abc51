/*
 * When the presented flag turns true and the view model holds semanticTabState, opens the export
 * dialog with the fragment and four callbacks: NavigateToSignInFunction, a no-op,
 * HideSyncIndicatorAction and ClearPresentedFlagAction.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;

import app.export.ExportData;
import app.galdatra.ReadModeViewModel;
import app.ui2.BaseExportFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Shows the export dialog when it is requested.
 */
public final class PresentedDialogHandler extends Lambda implements Function1 {
    public final ReadModeViewModel viewModel;
    public final ReadModeFragment fragment;

    public PresentedDialogHandler(ReadModeViewModel viewModel, ReadModeFragment fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isPresented = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(isPresented, "isPresented");
        if (isPresented) {
            ExportData exportData = this.viewModel.semanticTabState;
            // If there is no semanticTabState, nothing is shown. The flag is also left true,
            // because ClearPresentedFlagAction is only handed to the dialog and never called from
            // here.
            if (exportData != null) {
                this.fragment.showExportDialog(exportData, new NavigateToSignInFunction(this.fragment), () -> Unit.INSTANCE, new HideSyncIndicatorAction(this.viewModel), new ClearPresentedFlagAction(this.viewModel));
            }
        }

        return Unit.INSTANCE;
    }
}
