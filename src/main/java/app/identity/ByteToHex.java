/*
 * Function object that turns one Number into the byte it narrows to, written as two lowercase hex
 * digits; INSTANCE is a shared instance.
 */
package app.identity;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ByteToHex extends Lambda implements Function1 {
    public static final ByteToHex INSTANCE = new ByteToHex();

    public ByteToHex() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        byte p1 = ((Number) object).byteValue();
        // Negative bytes print unsigned, so -1 gives "ff", and padding keeps small values two
        // digits wide, so 10 gives "0a".
        String result = String.format("%02x", Arrays.copyOf(new Object[]{p1}, 1));
        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
        return result;
    }
}
