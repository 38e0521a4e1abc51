/*
 * A shared zero-argument function that does nothing and returns Unit; it holds no state, so
 * INSTANCE can be used everywhere.
 */
package notes.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitProvider extends Lambda implements Function0 {
    public static final ReturnUnitProvider INSTANCE = new ReturnUnitProvider();

    public ReturnUnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
