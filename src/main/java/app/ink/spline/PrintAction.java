/*
 * A one-argument function that prints its string argument to standard output and returns Unit; its
 * single shared INSTANCE is the default sink that Logger2 sends warnings to.
 */
package app.ink.spline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintAction extends Lambda implements Function1 {
    public PrintAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        System.out.println(it);
        return Unit.INSTANCE;
    }

    public static final PrintAction INSTANCE;


    static {
        PrintAction instance = new PrintAction();
        INSTANCE = instance;

    }


}
