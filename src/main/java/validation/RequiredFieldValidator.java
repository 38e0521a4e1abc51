package validation;

import kotlin.text.StringsKt;

/**
 * Validator of the required text fields of the account forms: a value is valid when it is not
 * blank. The form view models hold one and write its check out where they validate.
 */
public final class RequiredFieldValidator {

    public final boolean isValid(String input) {
        return !StringsKt.isBlank(input);
    }
}
