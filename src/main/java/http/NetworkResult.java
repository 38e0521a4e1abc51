/*
 * Models the state of a network request as a closed set of subclasses. Five states carry no data,
 * and each has one shared INSTANCE. HttpError carries a status code and compares by that code. The
 * stateless states do not override equals, so they match only by identity, and code should compare
 * them with the INSTANCE fields.
 */
package http;

public abstract class NetworkResult {

    public static final class Success extends NetworkResult {

        /**
         * Created once in the static block when the class is first initialised.
         */
        public static final NetworkResult.Success INSTANCE;
        static {
            NetworkResult.Success success = new NetworkResult.Success();
            INSTANCE = success;
        }

    }

    public static final class Empty extends NetworkResult {

        /**
         * Any other Empty object made with the implicit public constructor would not equal this
         * INSTANCE.
         */
        public static final NetworkResult.Empty INSTANCE;

        static {
            NetworkResult.Empty empty = new NetworkResult.Empty();
            INSTANCE = empty;
        }
    }

    public static final class HttpError extends NetworkResult {

        /**
         * Holds the code as given, with no range check.
         */
        public final int code;

        public HttpError(int code) {
            super();
            this.code = code;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only another HttpError can be equal, and only with the same code.
            if (!(other instanceof HttpError)) {
                return false;
            }
            if (this.code != ((HttpError) other).code) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the code itself, so HttpError(404) hashes to 404.
            return Integer.hashCode(this.code);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("HttpError(code=");
            String text = builder.append(this.code).append(')').toString();
            return text;
        }
    }

    public static final class Idle extends NetworkResult {

        public static final NetworkResult.Idle INSTANCE;
        static {
            NetworkResult.Idle idle = new NetworkResult.Idle();
            INSTANCE = idle;
        }

    }

    public static final class Loading extends NetworkResult {

        public static final NetworkResult.Loading INSTANCE;
        static {
            NetworkResult.Loading loading = new NetworkResult.Loading();
            INSTANCE = loading;
        }

    }

    public static final class Canceled extends NetworkResult {

        public static final NetworkResult.Canceled INSTANCE;
        static {
            NetworkResult.Canceled canceled = new NetworkResult.Canceled();
            INSTANCE = canceled;
        }

    }
}
