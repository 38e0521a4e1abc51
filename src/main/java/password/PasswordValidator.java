package password;

import java.util.regex.Pattern;

import qf.i_2;

public final class PasswordValidator {

    public final Pattern pattern;

    public PasswordValidator(Pattern pattern) {
        this.pattern = pattern;
    }

    public final boolean isValid(String input) {
        i_2.h(input, "input");
        // Empty input is invalid even if the pattern accepts it.
        return input.length() > 0 && pattern.matcher(input).matches();
    }
}
