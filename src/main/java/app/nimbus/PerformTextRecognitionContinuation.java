/*
 * Saved state for a suspended text recognition of a note on NimbusService, keeping the service, a
 * listener and a text string between suspensions. On resume it stores the value, marks label and
 * calls recognizeNote with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import app.notes.sync.ResultListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 537, 538 }, m = "performTextRecognition")
public final class PerformTextRecognitionContinuation extends ContinuationImpl {
    public NimbusService service;
    public ResultListener page;
    public String text;
    public Object result;
    // The low bits record which of the two listed suspension points was reached; the sign bit is
    // added on each resume.
    public int label;
    public final NimbusService owner;

    public PerformTextRecognitionContinuation(NimbusService owner, Continuation<? super PerformTextRecognitionContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null, null, false and null lead the arguments; this object is the only state passed in.
        return owner.recognizeNote(null, null, false, null, this);
    }
}
