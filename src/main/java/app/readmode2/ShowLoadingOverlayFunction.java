/*
 * Kotlin function reference that, given a Boolean, calls ReadModeFragment.setExportLoading on the
 * fragment bound as receiver. It passes the unboxed value and returns Unit.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;

public final class ShowLoadingOverlayFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ShowLoadingOverlayFunction(Object obj) {
        super(1, obj, ReadModeFragment.class, "showLoadingOverlay", "showLoadingOverlay(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ReadModeFragment.setExportLoading((ReadModeFragment) this.receiver, ((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
