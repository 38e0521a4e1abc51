/*
 * Signals malformed protocol-buffer input as an IOException. Factory methods build the standard
 * invalid-UTF-8 and truncated-field errors, and a subclass covers bad wire types. A parser can
 * attach the partly built message through setUnfinishedMessage, and unwrapIOException recovers an
 * underlying I/O error.
 */
package ink;

import com.google.protobuf.MessageLite;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
    public static final int RESERVED;
    public MessageLite unfinishedMessage = null;

    static {
        RESERVED = 0;
    }

    public InvalidProtocolException(String message) {
        super(message);
    }

    public static InvalidProtocolException invalidUtf8Error() {
        return new InvalidProtocolException("Protocol message had invalid UTF-8.");
    }

    public static InvalidProtocolException truncatedFieldError() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public final void setUnfinishedMessage(MessageLite unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
    }

    /**
     * Returns the cause when it is itself an IOException, as when built by the constructor that
     * takes one; otherwise returns this exception.
     */
    public final IOException unwrapIOException() {
        if (getCause() instanceof IOException) {
            return (IOException) getCause();
        }
        return this;
    }

    public static final class InvalidWireTypeException extends InvalidProtocolException {
        public InvalidWireTypeException() {
            super("Protocol message tag had invalid wire type.");
        }
    }

    /**
     * Reuses the cause's message so both report the same text.
     */
    public InvalidProtocolException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
