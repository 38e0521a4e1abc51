package password;

import com.renreria.notes.R;

import kotlin.text.Regex;

public enum PasswordStrength {
    // Enumerator Fields
    NONE(0, 0),
    WEAK(R.string.authentication_password_strength_weak, R.color.renreria_id_password_strength_weak),
    STRONG(R.string.authentication_password_strength_strong, R.color.renreria_id_password_strength_strong);

    public final int messageRes;
    public final int colorRes;

    // Declaring a constructor  - PRIVATE constructor - because they are NOT able to be executed outside the class.
    private PasswordStrength(int stringRes, int colorRes) {
        this.messageRes = stringRes;
        this.colorRes = colorRes;
    }

    /**
     * Non-ASCII letters and whitespace also match the last pattern, so they count as symbols.
     */
    public static final Regex[] rules = {
            new Regex("[A-Z]"), // one upper case letter
            new Regex("[a-z]"), // one lower case letter
            new Regex("[0-9]"), // one number
            new Regex("[^A-Za-z0-9]"), // one symbol
    };
}
