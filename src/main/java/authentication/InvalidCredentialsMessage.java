/*
 * Message that always carries the invalid-credentials error string resource.
 */
package authentication;

import com.renreria.notes.R;

public final class InvalidCredentialsMessage extends AuthMessage {
    public InvalidCredentialsMessage() {
        super(R.string.authentication_invalid_credentials_error_message);
    }
}
