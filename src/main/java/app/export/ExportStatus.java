package app.export;

/**
 * Use only the INSTANCE singletons, because equality here is identity.
 */
public abstract class ExportStatus {
    /** The file was written. */
    public static final class Success extends ExportStatus {
        public static final ExportStatus.Success INSTANCE = new ExportStatus.Success();
    }

    /** No file was produced. */
    public static final class Failure extends ExportStatus {
        public static final ExportStatus.Failure INSTANCE = new ExportStatus.Failure();
    }
}
