/*
 * Handles a sign-in result. A non-null ExportOption is passed to handleExportOption, then the
 * login event is reset to null; null values are ignored. Handling comes before the reset, so the
 * export runs while the event still holds the option. If this observer is attached to that same
 * login event, the reset makes its next call receive null, which this method skips, so one sign-in
 * leads to one export.
 */
package app.readmode2;

import app.auth.AuthenticationViewModel;
import app.auth.ExportOption;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.galdatra.ReadModeViewModel;

import java.util.Map;

public final class SignInResultObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;
    public final AuthenticationViewModel $serviceViewModel;

    public SignInResultObserver(ReadModeFragment readModeFragment, AuthenticationViewModel authenticationViewModel) {
        super(1);
        this.$readModeFragment = readModeFragment;
        this.$serviceViewModel = authenticationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ExportOption serviceType = (ExportOption) obj;
        // Null is the cleared value written below, and skipping it keeps the reset from triggering
        // any work.
        if (serviceType != null) {
            ReadModeFragment readModeFragment = this.$readModeFragment;
            AuthenticationViewModel serviceViewModel = this.$serviceViewModel;
            Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
            readModeFragment.handleExportOption(serviceType);
            // setValue runs synchronously and must be called on the main thread, as LiveData
            // requires.
            serviceViewModel.getLoginEvent().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
