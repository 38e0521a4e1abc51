/*
 * Two-argument dialog callback that does nothing: it only checks that the tag and the button event
 * are non-null and returns Unit. The shared INSTANCE can be passed anywhere such a function is
 * needed.
 */
package library;

import app.ralbetro.DialogButtonClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyDialogHandler extends Lambda<Unit> implements Function2<String, DialogButtonClick, Unit> {

    public static final EmptyDialogHandler INSTANCE = new EmptyDialogHandler();

    public EmptyDialogHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, DialogButtonClick dialogButtonEvent) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(dialogButtonEvent, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }
}
