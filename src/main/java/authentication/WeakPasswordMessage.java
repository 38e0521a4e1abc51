/*
 * Weak-password message: the no-argument constructor sets its error text, while the int
 * constructor ignores its argument and sets 0.
 */
package authentication;

import com.renreria.notes.R;

public final class WeakPasswordMessage extends AuthMessage {
    public WeakPasswordMessage(int ignored) {
        super(0);
    }

    public WeakPasswordMessage() {
        super(R.string.authentication_weak_password_error_message);
    }
}
