/*
 * Message without a text resource; its id is always 0.
 */
package authentication;

public final class ClearedAuthMessage extends AuthMessage {
    public ClearedAuthMessage() {
        super(0);
    }
}
