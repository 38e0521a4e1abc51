/*
 * Message without a text resource; its id is always 0.
 */
package authentication;

public final class BlankAuthMessage extends AuthMessage {
    public BlankAuthMessage() {
        super(0);
    }
}
