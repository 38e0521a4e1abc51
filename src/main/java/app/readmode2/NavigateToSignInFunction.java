/*
 * Kotlin function reference that passes an ExportOption on to the fragment's navigateToSignIn.
 * invoke casts its argument, takes the fragment bound as receiver in the constructor, calls the
 * method and returns Unit.
 */
package app.readmode2;

import app.auth.ExportOption;
import app.galdatra.ReadModeViewModel;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;

import java.util.Map;

public final class NavigateToSignInFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public NavigateToSignInFunction(ReadModeFragment readModeFragment) {
        super(1, readModeFragment, ReadModeFragment.class, "navigateToSignIn", "navigateToSignIn(Lcom/renreria/notes/services/authentication/ServiceType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an ExportOption fails this cast with ClassCastException.
        ExportOption serviceType = (ExportOption) obj;
        ReadModeFragment readModeFragment = (ReadModeFragment) this.receiver;
        Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
        readModeFragment.navigateToSignIn(serviceType);
        return kotlin.Unit.INSTANCE;
    }
}
