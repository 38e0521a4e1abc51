package app.nimbus;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;

/**
 * Keeps note, callback and collected slides of exportPptxByUrl across its two suspension points.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 931, 934 }, m = "exportPptxByUrl")
public final class ExportPptxByUrlContinuation extends kf.c {
    public Note note;
    public pf.q_2 callback;
    public ArrayList slides;
    public NimbusService service;
    public Object result;
    public int label;
    public final NimbusService owner;

    public ExportPptxByUrlContinuation(NimbusService owner, if_.d_2<? super ExportPptxByUrlContinuation> completion) {
        super((if_.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame. The method takes its arguments from these fields
        // instead of the nulls.
        this.label |= Integer.MIN_VALUE;
        return NimbusService.exportPptxByUrl(owner, null, null, this);
    }
}
