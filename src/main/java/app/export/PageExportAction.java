/*
 * Builds a per-page share path. The extension and page number come from each call rather than from
 * construction, so one instance serves every format and page of a note.
 */
package app.export;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PageExportAction extends Lambda<String> implements Function3<String, String, String, String> {
    public final Exporter exporter;

    public PageExportAction(Exporter exporter) {
        super(3);
        this.exporter = exporter;
    }

    @Override
    public final String invoke(String noteName, String pageNr, String fileExtension) {
        return exporter.getConverter().getSharePath(fileExtension, noteName, pageNr);
    }
}
