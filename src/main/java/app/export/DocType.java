/*
 * Shared export type for the doc extension with its MIME type.
 */
package app.export;

public final class DocType extends ExportType {
    public static final DocType INSTANCE = new DocType();

    public DocType() {
        super("doc", "application/msword");
    }
}
