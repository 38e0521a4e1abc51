/*
 * Saved state for a suspended exportPptx call on NimbusService, keeping the note, progress
 * function, service and slide list while it waits. Each resume stores the value in result, sets
 * the sign bit of label and re-enters exportPptx with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 951 }, m = "exportPptx")
public final class ExportPptxContinuation2 extends ContinuationImpl {
    public Note note;
    public Function3 progress;
    public NimbusService service;
    public ArrayList slides;
    public Object result;
    // The low bits hold the one suspension point the annotation names; OR with Integer.MIN_VALUE
    // below leaves them unchanged.
    public int label;
    public final NimbusService owner;

    public ExportPptxContinuation2(NimbusService owner, Continuation<? super ExportPptxContinuation2> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        NimbusService.Companion companion = NimbusService.Companion;
        // Both leading arguments are null; this object is the only thing passed in.
        return owner.exportPptx(null, null, this);
    }
}
