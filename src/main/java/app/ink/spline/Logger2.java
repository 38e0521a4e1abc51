package app.ink.spline;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {

    /**
     * The sink is public and static, so replacing it redirects the output of every warning.
     */
    public static PrintAction sink;

    static {
        Logger2.sink = (PrintAction) PrintAction.INSTANCE;

    }

    public static void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Each warning gets a fixed prefix before it reaches the sink.
        sink.invoke(Intrinsics.stringPlus("[WILL3][WARNING]: ", message));
    }

    // Debug output is turned off; the message is only checked for null.
    public static void requireMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }


}
