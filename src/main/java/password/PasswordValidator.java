/*
 * Accepts input only when it is non-empty and the whole string matches the pattern, because
 * matches() needs a full match; null input throws.
 */
package password;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidator {

    public final Pattern pattern;

    public PasswordValidator(Pattern pattern) {
        this.pattern = pattern;
    }

    public final boolean isValid(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return input.length() > 0 && pattern.matcher(input).matches();
    }
}
