/*
 * Ties an export run together. It holds the requested type, the status callback, the lazily loaded
 * note repository and file storage, and an ExportListener that turns sync results into callback
 * calls.
 */
package app.export;

import android.content.Context;

import app.document.NoteFileStorage;

import kotlin.Lazy;
import kotlin.LazyKt;

import services.NimbusService;

public final class Exporter {
    /**
     * Must be set before the listener's onResult runs, which reads it to tag every item.
     */
    public ExportType requestExportType;
    public final ExportStatusCallback callback;
    public final Lazy noteRepository;
    public final Lazy converter;
    public final ExportListener listener;

    public Exporter(Context appContext, StatusCallback statusCallback) {
        callback = statusCallback;
        // Both services are resolved from the context on the first call to their getters, not in
        // this constructor.
        noteRepository = LazyKt.lazy(new NoteRepositoryLoader(appContext));
        converter = LazyKt.lazy(new ConverterLoader(appContext));
        listener = new ExportListener(this);
    }

    public final NimbusService getNoteRepository() {
        return (NimbusService) noteRepository.getValue();
    }

    public final NoteFileStorage getConverter() {
        return (NoteFileStorage) converter.getValue();
    }
}
