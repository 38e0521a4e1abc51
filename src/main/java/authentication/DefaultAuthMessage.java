/*
 * Message whose resource id is 0 unless one is passed in.
 */
package authentication;

public final class DefaultAuthMessage extends AuthMessage {
    public DefaultAuthMessage() {
        super(0);
    }

    public DefaultAuthMessage(int messageRes) {
        super(messageRes);
    }
}
