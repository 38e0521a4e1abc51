package app.errors;

/**
 * Thrown when refreshing the token times out.
 */
public final class RefreshTokenTimeoutException extends MessageException {

	public RefreshTokenTimeoutException() {
		// The message is fixed, so every instance reports the same text.
		super("Refresh token timeout");
	}
}
