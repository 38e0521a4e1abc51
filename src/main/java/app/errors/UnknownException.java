/*
 * Message exception subtype; the no-argument constructor passes a null message.
 */
package app.errors;

public final class UnknownException extends MessageException {

	public UnknownException() {
		this(null);
	}

	public UnknownException(String message) {
		super(message);
	}
}
