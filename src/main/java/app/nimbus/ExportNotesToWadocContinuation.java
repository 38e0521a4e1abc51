/*
 * Keeps the suspended state of NimbusService.performExportNotesToWadoc, so an export loop over
 * notes can resume midway. It holds the service, the exporter listener, the page filter function,
 * the current note, the note collections and the iterator. invokeSuspend records the resumed value
 * and calls exportNotesToFiles on the service with this frame.
 */
package app.nimbus;

import services.NimbusService;
import app.notes.sync.ResultListener;
import com.renreria.notes.core.model.Note;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = {587}, m = "performExportNotesToWadoc")
public final class ExportNotesToWadocContinuation extends ContinuationImpl {
    public NimbusService nimbusService;
    public ResultListener wadocExporter;
    public Function1 pageFilter;
    public Object result;
    public Note note;
    public Collection notes;
    public Collection collection;
    public Iterator iterator;
    public int flags;

    public final NimbusService service;

    public ExportNotesToWadocContinuation(NimbusService nimbusService, Continuation<? super ExportNotesToWadocContinuation> continuation) {
        super((Continuation) continuation);
        this.service = nimbusService;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label flags a resumption, following the Kotlin coroutine convention,
        // so the call continues rather than restarts.
        this.flags |= Integer.MIN_VALUE;
        return this.service.exportNotesToFiles(null, null, null, this);
    }
}
