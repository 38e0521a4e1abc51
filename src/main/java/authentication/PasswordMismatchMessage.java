/*
 * Message that always carries the password-does-not-match error string resource.
 */
package authentication;

import com.renreria.notes.R;

public final class PasswordMismatchMessage extends AuthMessage {
    public PasswordMismatchMessage() {
        super(R.string.authentication_password_does_not_match_error_message);
    }
}
