/*
 * A no-argument callback that sets a shared BooleanRef to true when run, so the code holding that
 * box can later tell it was called. Running it again changes nothing.
 */
package app.nimbus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SetFlagTrueAction extends Lambda implements Function0 {
    public final BooleanRef flag;

    public SetFlagTrueAction(BooleanRef flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.element = true;
        return Unit.INSTANCE;
    }
}
