/*
 * Bound function reference. It takes one ExportOption argument, forwards it to navigateToSignIn on
 * the fragment it was built with, and returns Unit.
 */
package app.readmode2;

import app.auth.ExportOption;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.galdatra.ReadModeViewModel;

import java.util.Map;

public final class NavigateToSignInFunction2 extends FunctionReferenceImpl implements Function1 {
    public NavigateToSignInFunction2(Object obj) {
        // Arity 1, with obj as the bound receiver. The name and signature strings identify the
        // referenced method for Kotlin's reflection and equality of function references.
        super(1, obj, ReadModeFragment.class, "navigateToSignIn", "navigateToSignIn(Lcom/renreria/notes/services/authentication/ServiceType;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any non-ExportOption argument. A null argument
        // gets through the cast but then fails the not-null check.
        ExportOption serviceType = (ExportOption) obj;
        Intrinsics.checkNotNullParameter(serviceType, "p0");
        // The receiver is the object handed to the constructor; casting it assumes it was a
        // ReadModeFragment.
        ReadModeFragment readModeFragment = (ReadModeFragment) this.receiver;
        Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
        readModeFragment.navigateToSignIn(serviceType);
        return Unit.INSTANCE;
    }
}
