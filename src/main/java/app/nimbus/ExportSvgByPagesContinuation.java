/*
 * Saved state for a suspended page-by-page SVG export of a note on NimbusService. Its fields keep
 * the name, note, progress and result functions, collected SVGs, an iterator in a shared
 * reference, a plain iterator and an int while it waits. On resume it stores the value, marks
 * label and calls convertToSvg with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 1124, 1125 }, m = "exportSvgByPages")
public final class ExportSvgByPagesContinuation extends ContinuationImpl {
    public String name;
    public Note note;
    public Function3 progress;
    public NimbusService service;
    public Function3 callback;
    public ArrayList svgs;
    // Ref.ObjectRef boxes the iterator so that code sharing the box sees it reassigned.
    public Ref.ObjectRef pageIterator;
    public Iterator iterator;
    public Object result;
    public int index;
    // Receives the resume value; result is a separate saved slot, so invokeSuspend must write here
    // and not there.
    public Object result2;
    public int label;
    public final NimbusService owner;

    public ExportSvgByPagesContinuation(NimbusService owner, Continuation<? super ExportSvgByPagesContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.label |= Integer.MIN_VALUE;
        NimbusService.Companion companion = NimbusService.Companion;
        // All four leading arguments are null; only this object goes in.
        return owner.convertToSvg(null, null, null, null, this);
    }
}
