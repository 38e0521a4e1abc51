/*
 * Saved state for a suspended export of a note to PDF by URL on NimbusService; the note, callback,
 * collected pages and service wait in its fields while it is suspended. Resuming stores the value,
 * marks label and calls exportPdf with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 879, 882 }, m = "exportPdfByUrl")
public final class ExportPdfByUrlContinuation extends ContinuationImpl {
    public Note note;
    public Function3 callback;
    public ArrayList pages;
    public NimbusService service;
    public Object result;
    // The suspension point sits in the low bits; the sign bit is set again on each resume.
    public int label;
    public final NimbusService owner;

    public ExportPdfByUrlContinuation(NimbusService owner, Continuation<? super ExportPdfByUrlContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Note and callback are passed as null; only this object goes in.
        return owner.exportPdf(null, null, this);
    }
}
