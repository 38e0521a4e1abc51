/*
 * Models the outcome of an export as a closed set of states. Idle, pending, success, cancelled and
 * unauthorized are stateless singletons compared by identity, while failure carries the
 * ExportError that caused it. ResultListener receives these states through onExportState.
 */
package app.notes.sync;

import export2.ExportError;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExportState {

    public static final class Cancelled extends ExportState {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Failure extends ExportState {
        private final ExportError exportError;

        public Failure(ExportError exportError) {
            // A null error throws here, and the message uses a different parameter name from the
            // field.
            Intrinsics.checkNotNullParameter(exportError, "nimbusExportError");
            this.exportError = exportError;
        }

        public final ExportError getExportError() {
            return this.exportError;
        }
    }

    public static final class Idle extends ExportState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Pending extends ExportState {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Success extends ExportState {
        public static final Success INSTANCE = new Success();
    }

    /**
     * The server refused the request because the login is no longer valid.
     */
    public static final class Unauthorized extends ExportState {
        public static final Unauthorized INSTANCE = new Unauthorized();
    }

}
