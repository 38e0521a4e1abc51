package export2;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

/**
 * The outcome of an export: a value, a server-reported error, a network failure, or any other
 * exception.
 */
public abstract class ExportResult<T> {

    public static final class Success<T> extends ExportResult<T> {
        public final T value;

        public Success(T t) {
            this.value = t;
        }
    }

    public static final class Failure extends ExportResult {
        public final ExportError error;

        public Failure(ExportError error) {
            this.error = error;
        }
    }

    public static final class NetworkFailure extends ExportResult {
        public NetworkFailure(UnknownHostException exception) {
            super();
            // Rejects a null exception.
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }

    public static final class ExceptionFailure extends ExportResult {
        public ExceptionFailure(Exception exception) {
            super();
            // Rejects a null exception.
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }
}
