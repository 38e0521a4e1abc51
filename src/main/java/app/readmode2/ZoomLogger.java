/*
 * Reads each Float zoom value and returns Unit; a null value throws a null-pointer exception in
 * checkNotNull, and nothing else is changed.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Observes zoom changes; the value is not used further.
 */
public final class ZoomLogger extends Lambda implements Function1 {
    public final ReadModeFragment fragment;

    public ZoomLogger(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Float zoom = (Float) value;
        Intrinsics.checkNotNull(zoom);
        zoom.floatValue();
        return Unit.INSTANCE;
    }
}
