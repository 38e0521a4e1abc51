package app.nimbus;

import app.notes.sync.ResultListener;

/**
 * Keeps service and recognizer across the single suspension point of
 * executeTextRecognitionRequest.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 549 }, m = "executeTextRecognitionRequest")
public final class ExecuteTextRecognitionContinuation extends kf.c {
    public NimbusService service;
    public ResultListener recognizer;
    public Object result;
    public int label;
    public final NimbusService owner;

    public ExecuteTextRecognitionContinuation(NimbusService owner, if_.d_2<? super ExecuteTextRecognitionContinuation> completion) {
        super((if_.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame. The method then rebuilds its state from these
        // fields, ignoring the null arguments.
        this.label |= Integer.MIN_VALUE;
        return NimbusService.executeTextRecognitionRequest(owner, null, null, null, this);
    }
}
