/*
 * Three-argument share-path builder with the same signature as PageExportAction. It builds the
 * path from only the note name and the extension fixed at construction, with an empty page
 * argument.
 */
package app.export;

import app.document.NoteFileStorage;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoteExportTriAction extends Lambda<String> implements Function3<String, String, String, String> {
    public final Exporter exporter;
    public final String extension;

    public NoteExportTriAction(Exporter exporter, String extension) {
        super(3);
        this.exporter = exporter;
        this.extension = extension;
    }

    @Override
    public final String invoke(String noteName, String pageNr, String fileExtension) {
        // The storage comes from Exporter's lazy and is loaded on first use.
        NoteFileStorage converter = exporter.getConverter();
        return converter.getSharePath(extension, noteName, "");
    }
}
