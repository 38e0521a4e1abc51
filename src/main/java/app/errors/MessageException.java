/*
 * Checked exception keeping its message in a public final field that getMessage returns.
 */
package app.errors;

public class MessageException extends Exception {

    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
