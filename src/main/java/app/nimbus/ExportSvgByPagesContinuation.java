package app.nimbus;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps page iteration state across the two suspension points of exportSvgByPages. iterator and
 * index let a resumed export continue with the next page, and result2 holds the resume value.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 1124, 1125 }, m = "exportSvgByPages")
public final class ExportSvgByPagesContinuation extends kf.c {
    public String name;
    public Note note;
    public pf.q_2 progress;
    public NimbusService service;
    public pf.q_2 callback;
    public ArrayList svgs;
    public qf.q_2 pageIterator;
    public Iterator iterator;
    public Object result;
    public int index;
    public Object result2;
    public int label;
    public final NimbusService owner;

    public ExportSvgByPagesContinuation(NimbusService owner, if_.d_2<? super ExportSvgByPagesContinuation> completion) {
        super((if_.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // The sign bit marks a resumed frame. The method then reads its state from these fields,
        // not from the nulls.
        this.label |= Integer.MIN_VALUE;
        NimbusService.Companion companion = NimbusService.Companion;
        return owner.exportSvgByPages(null, null, null, null, this);
    }
}
