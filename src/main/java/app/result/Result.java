package app.result;

import java.net.UnknownHostException;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of an operation: Success holds a value, and each error case holds the exception behind
 * it.
 */
public abstract class Result <T> {

    public static final class Success <T> extends Result <T> {
        /**
         * The value is not checked, so it may be null.
         */
        public Success(T value) {

            super();

            this.value = value;
        }

        public final T value;
    }

    /**
     * Error cases extend Result<Object>, so they cannot be assigned to Result<T> for a specific T
     * without a cast.
     */
    public static final class LibraryError extends Result <Object> {
        public LibraryError(HttpException exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final HttpException exception;
    }

    /**
     * Kept apart from other exceptions so that a host-name lookup failure can be handled on its
     * own.
     */
    public static final class UnknownHostError extends Result <Object> {
        public UnknownHostError(UnknownHostException exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final UnknownHostException exception;
    }

    /**
     * Holds any other exception, which must not be null.
     */
    public static final class ExceptionError extends Result <Object> {
        public ExceptionError(Exception exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception exception;
    }
}
