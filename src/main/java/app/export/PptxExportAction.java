/*
 * Share-path builder for presentations: whatever extension is passed in, the path always uses
 * pptx, the note name and an empty page argument.
 */
package app.export;

import app.document.NoteFileStorage;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PptxExportAction extends Lambda<String> implements Function3<String, String, String, String> {
    public final Exporter exporter;

    public PptxExportAction(Exporter exporter) {
        super(3);
        this.exporter = exporter;
    }

    @Override
    public final String invoke(String noteName, String pageNr, String fileExtension) {
        NoteFileStorage converter = exporter.getConverter();
        // The page and extension arguments do not reach this call.
        return converter.getSharePath("pptx", noteName, "");
    }
}
