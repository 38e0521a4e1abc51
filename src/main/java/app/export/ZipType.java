/*
 * Shared export type for the zip extension and its MIME type.
 */
package app.export;

public final class ZipType extends ExportType {
    public static final ZipType INSTANCE = new ZipType();

    public ZipType() {
        super("zip", "application/zip");
    }
}
