/*
 * Base for authentication messages; each carries one string resource id, fixed at construction.
 */
package authentication;

public abstract class AuthMessage {
    public final int messageRes;

    public AuthMessage(int messageRes) {
        this.messageRes = messageRes;
    }
}
