/*
 * Message exception subtype whose no-argument constructor leaves the message null.
 */
package app.errors;

public final class AuthException extends MessageException {

	public AuthException() {
		this(null);
	}

	public AuthException(String message) {
		super(message);
	}
}
