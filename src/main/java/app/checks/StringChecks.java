package app.checks;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Argument checks for the URI strings of brushes and styles.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /**
     * Throws IllegalArgumentException unless the string parses as an absolute URI.
     */
    public static void validate(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        boolean absolute = false;
        try {
            absolute = URI.create(uri).isAbsolute();
        } catch (Exception ignored) {
            // a malformed URI leaves absolute false
        }
        if (!absolute) {
            throw new IllegalArgumentException("The string " + uri + " is not a well formed URI.");
        }
    }

    /**
     * Throws IllegalArgumentException when the string is empty or only whitespace.
     */
    public static void checkNotBlank(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (StringsKt.isBlank(value)) {
            throw new IllegalArgumentException("The value must not be blank.");
        }
    }
}
