package app.nimbus;

import services.NimbusService;
import app.notes.sync.ResultListener;
import com.renreria.notes.core.model.Note;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of sendGaldaTraRecognitionRequest across its three suspension points. Here
 * result is a saved local, while result3 receives the value the call resumes with.
 */
@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 456, 462, 468 }, m = "sendGaldaTraRecognitionRequest")
public final class SendGaldaTraContinuation extends ContinuationImpl {
    public Note note;
    public Object result;
    public ResultListener recognizer;
    public String locale;
    public int pageIndex;
    public Object result3;
    public int label;
    public final NimbusService service;

    public SendGaldaTraContinuation(NimbusService service, Continuation<? super SendGaldaTraContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result3 = result;
        // The sign bit marks a resumed frame. The zero page index and null arguments are replaced
        // by the saved fields.
        this.label |= Integer.MIN_VALUE;
        return service.recognizeSemantics(null, null, 0, null, this);
    }
}
