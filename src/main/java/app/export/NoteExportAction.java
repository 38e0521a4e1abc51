/*
 * Maps a note name to a share path for the extension fixed at construction, passing an empty page
 * argument to the Exporter's file storage.
 */
package app.export;

import app.document.NoteFileStorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoteExportAction extends Lambda<String> implements Function1<String, String> {
    public final Exporter exporter;
    public final String extension;

    public NoteExportAction(Exporter exporter, String extension) {
        super(1);
        this.exporter = exporter;
        this.extension = extension;
    }

    @Override
    public final String invoke(String noteName) {
        // getConverter resolves the lazy storage on its first use.
        NoteFileStorage converter = exporter.getConverter();
        return converter.getSharePath(extension, noteName, "");
    }
}
