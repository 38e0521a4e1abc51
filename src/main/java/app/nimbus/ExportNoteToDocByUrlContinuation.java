package app.nimbus;

import app.errors.MessageException;
import com.renreria.notes.core.model.Note;

/**
 * Holds note, callback and service across the two suspension points of exportNoteToDocByUrl, which
 * may fail with MessageException.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 803, 807 }, m = "exportNoteToDocByUrl")
public final class ExportNoteToDocByUrlContinuation extends kf.c {
    public Note note;
    public pf.l_2 callback;
    public NimbusService service;
    public Object result;
    public int label;
    public final NimbusService owner;

    public ExportNoteToDocByUrlContinuation(NimbusService owner, if_.d_2<? super ExportNoteToDocByUrlContinuation> completion) {
        super((if_.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws MessageException {
        this.result = result;
        // The sign bit marks a resumed frame. A MessageException thrown by the resumed call
        // propagates to the caller.
        this.label |= Integer.MIN_VALUE;
        return NimbusService.exportNoteToDocByUrl(owner, null, null, this);
    }
}
