/*
 * Shared export type for the uim extension and its MIME type.
 */
package app.export;

public final class UimType extends ExportType {
    public static final UimType INSTANCE = new UimType();

    public UimType() {
        super("uim", "application/uim");
    }
}
