/*
 * Message without a text resource; its id is always 0.
 */
package authentication;

public final class NoneAuthMessage extends AuthMessage {
    public NoneAuthMessage() {
        super(0);
    }
}
