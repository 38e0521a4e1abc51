/*
 * Sealed outcome of an operation: Success carries a value of type T, and the three error cases
 * carry a Retrofit HttpException, an UnknownHostException, or any other Exception. Because the
 * permits list names all four, code that switches over a Result can cover every case.
 */
package app.result;

import java.net.UnknownHostException;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Result <T> permits Result.Success, Result.LibraryError, Result.UnknownHostError, Result.ExceptionError {

    /**
     * The value is stored without a null check, while each error case rejects a null exception.
     */
    public static final class Success <T> extends Result <T> {
        public Success(T value) {

            super();

            this.value = value;
        }

        public final T value;
    }

    /**
     * Error cases carry no value, so each takes whatever T the expected Result has.
     */
    public static final class LibraryError <T> extends Result <T> {
        public LibraryError(HttpException exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final HttpException exception;
    }

    public static final class UnknownHostError <T> extends Result <T> {
        public UnknownHostError(UnknownHostException exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final UnknownHostException exception;
    }

    public static final class ExceptionError <T> extends Result <T> {
        public ExceptionError(Exception exception) {

            super();

            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception exception;
    }
}
