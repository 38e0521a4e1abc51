/*
 * Shared export type for the pptx extension with the presentation MIME type.
 */
package app.export;

public final class PptxType extends ExportType {
    public static final PptxType INSTANCE = new PptxType();

    public PptxType() {
        super("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    }
}
