/*
 * Represents the outcome of an export as one of four subclasses: a success holding a value, a
 * failure holding an ExportError, a host-lookup failure, or any other exception.
 */
package export2;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed, so only the four nested classes listed can extend it, and code can handle every case by
 * checking those four.
 */
public abstract sealed class ExportResult<T> permits ExportResult.Success, ExportResult.Failure, ExportResult.NetworkFailure, ExportResult.ExceptionFailure {

    public static final class Success<T> extends ExportResult<T> {
        public final T value;

        public Success(T t) {
            this.value = t;
        }
    }

    public static final class Failure<T> extends ExportResult<T> {
        public final ExportError error;

        public Failure(ExportError error) {
            this.error = error;
        }
    }

    public static final class NetworkFailure<T> extends ExportResult<T> {
        public NetworkFailure(UnknownHostException exception) {
            super();
            // checkNotNullParameter rejects a null exception when the object is built.
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public static final class ExceptionFailure<T> extends ExportResult<T> {
        public ExceptionFailure(Exception exception) {
            super();
            // Same null check as for NetworkFailure, but for any exception type.
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }
}
