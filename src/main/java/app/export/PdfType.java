/*
 * Shared export type for the pdf extension and its MIME type.
 */
package app.export;

public final class PdfType extends ExportType {
    public static final PdfType INSTANCE = new PdfType();

    public PdfType() {
        super("pdf", "application/pdf");
    }
}
