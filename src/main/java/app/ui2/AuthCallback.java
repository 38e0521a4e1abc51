/*
 * Connects the export dialog to the fragment that owns it. When an export type is chosen, it is
 * written into the shared export data. It is then passed to the fragment's export handler,
 * together with the stored notes, the success callback, the retry callback and the auto-retry
 * flag. Cancelling runs the stored cancel action.
 */
package app.ui2;

import app.auth.ExportOption;
import app.export.ExportData;
import app.export.ExportType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.export.ExportDialog;

    public final class AuthCallback
    implements ExportDialog.ExportListener {
        public final ExportData client;
        public final BaseExportFragment owner;
        public final Function1<ExportOption, Unit> onSuccess;
        public final Function0<Unit> onRetry;
        public final boolean autoRetry;
        public final Function0<Unit> onCancelAction;

        public AuthCallback(ExportData exportData, BaseExportFragment baseExportFragment, Function1<? super ExportOption, Unit> function1, Function0<Unit> function0, boolean b, Function0<Unit> function02) {
            this.client = exportData;
            this.owner = baseExportFragment;
            // The cast narrows the wildcard parameter type; this callback is only ever invoked
            // with ExportOption values.
            this.onSuccess = (Function1<ExportOption, Unit>) function1;
            this.onRetry = function0;
            this.autoRetry = b;
            this.onCancelAction = function02;
        }

        @Override
        public final void onExport(ExportType exportType) {
            ExportData client = this.client;
            // The type is stored on the shared ExportData before the handler runs, so that object
            // always carries the latest choice.
            client.exportType = exportType;
            owner.handleExportRequest(exportType, client.exportNotes, onSuccess, onRetry, autoRetry);
        }

        @Override
        public final void onCancel() {
            onCancelAction.invoke();
        }
    }
