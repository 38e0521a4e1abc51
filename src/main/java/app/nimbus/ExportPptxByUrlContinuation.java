/*
 * Saved state for a suspended export of a note to PPTX by URL on NimbusService; the note,
 * callback, collected slides and service wait in its fields while it is suspended. Resuming stores
 * the value, marks label and calls exportPptx with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 931, 934 }, m = "exportPptxByUrl")
public final class ExportPptxByUrlContinuation extends ContinuationImpl {
    public Note note;
    public Function3 callback;
    public ArrayList slides;
    public NimbusService service;
    public Object result;
    // The suspension point sits in the low bits; the sign bit is set again on each resume.
    public int label;
    public final NimbusService owner;

    public ExportPptxByUrlContinuation(NimbusService owner, Continuation<? super ExportPptxByUrlContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Note and callback are passed as null; only this object goes in.
        return owner.exportPptx(null, null, this);
    }
}
