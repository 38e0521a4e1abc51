/*
 * Maps a note name to a share path for the stored extension, using the Exporter's file storage and
 * an empty page argument, unlike PageExportAction, which passes a page number.
 */
package app.export;

import app.document.NoteFileStorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExtensionNoteExportAction extends Lambda<String> implements Function1<String, String> {
    public final Exporter exporter;
    public final String extension;

    public ExtensionNoteExportAction(Exporter exporter, String extension) {
        super(1);
        this.exporter = exporter;
        this.extension = extension;
    }

    @Override
    public final String invoke(String noteName) {
        // The first call loads the storage through Exporter's lazy; later calls reuse it.
        NoteFileStorage converter = exporter.getConverter();
        return converter.getSharePath(extension, noteName, "");
    }
}
