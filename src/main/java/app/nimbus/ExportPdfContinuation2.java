/*
 * Saved state for a suspended exportPdf call on NimbusService, keeping the note, progress
 * function, service and page list while it waits. Each resume stores the value in result, sets the
 * sign bit of label and re-enters exportPdf with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 898 }, m = "exportPdf")
public final class ExportPdfContinuation2 extends ContinuationImpl {
    public Note note;
    public Function3 progress;
    public NimbusService service;
    public ArrayList pages;
    public Object result;
    // The low bits hold the one suspension point the annotation names; OR with Integer.MIN_VALUE
    // below leaves them unchanged.
    public int label;
    public final NimbusService owner;

    public ExportPdfContinuation2(NimbusService owner, Continuation<? super ExportPdfContinuation2> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        NimbusService.Companion companion = NimbusService.Companion;
        // Both leading arguments are null; this object is the only thing passed in.
        return owner.exportPdf(null, null, this);
    }
}
