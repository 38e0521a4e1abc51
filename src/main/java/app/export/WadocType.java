/*
 * Shared export type for the wadoc extension and its MIME type.
 */
package app.export;

public final class WadocType extends ExportType {
    public static final WadocType INSTANCE = new WadocType();

    public WadocType() {
        super("wadoc", "application/wadoc");
    }
}
