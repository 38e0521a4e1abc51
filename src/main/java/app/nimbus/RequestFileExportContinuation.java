/*
 * Saved state for a suspended multi-note file export on NimbusService. Its fields keep the format,
 * listener, callbacks, note list, a shared reference, an iterator and an earlier result while the
 * export is suspended. Each resume stores the value, marks label and calls exportNotes with itself
 * as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import java.util.Iterator;
import java.util.List;

import app.notes.sync.NoteListener;
import export2.ExportFormat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 998, 1002, 1003, 1008, 1012, 1013, 1017, 1021, 1022 }, m = "requestFileExport")
public final class RequestFileExportContinuation extends ContinuationImpl {
    public ExportFormat format;
    public NoteListener listener;
    public Object firstResult;
    public NimbusService service;
    public Function3 callback;
    public Function3 progressCallback;
    public List notes;
    // Ref.ObjectRef boxes a value that code sharing the box can reassign across suspensions.
    public Ref.ObjectRef ref;
    public Iterator iterator;
    public Object result;
    // The low bits must tell apart the nine suspension points the annotation lists; the sign bit
    // is added on each resume.
    public int label;
    public final NimbusService owner;

    public RequestFileExportContinuation(NimbusService owner, Continuation<? super RequestFileExportContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All five leading arguments are null; only this object goes in.
        return owner.exportNotes(null, null, null, null, null, this);
    }
}
