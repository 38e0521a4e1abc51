/*
 * Saved state for a suspended text recognition request on NimbusService: when resumed it records
 * the value, marks label and calls back into recognizeDocument with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import app.notes.sync.ResultListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 549 }, m = "executeTextRecognitionRequest")
public final class ExecuteTextRecognitionContinuation extends ContinuationImpl {
    public NimbusService service;
    public ResultListener recognizer;
    public Object result;
    // The low bits hold the suspension point reached; invokeSuspend ORs in Integer.MIN_VALUE, so
    // label 1, for example, becomes -2147483647 while its low bits stay 1.
    public int label;
    public final NimbusService owner;

    public ExecuteTextRecognitionContinuation(NimbusService owner, Continuation<? super ExecuteTextRecognitionContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null; this object is the only thing passed in.
        return owner.recognizeDocument(null, null, null, this);
    }
}
