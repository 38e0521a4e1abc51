/*
 * A shared one-argument function that ignores its number and returns Unit; a null or non-number
 * argument fails at the unboxing cast.
 */
package app.obvilor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpIntLambda extends Lambda implements Function1 {
    public static final NoOpIntLambda INSTANCE;

    static {
        INSTANCE = new NoOpIntLambda();
    }

    public NoOpIntLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        ((Number)o).intValue();
        return Unit.INSTANCE;
    }
}
