package app.nimbus;

import app.notes.sync.ResultListener;

/**
 * Holds the locals of performTextRecognition that must survive its suspension points, so the call
 * can continue where it stopped.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 537, 538 }, m = "performTextRecognition")
public final class PerformTextRecognitionContinuation extends kf.c {
    public NimbusService service;
    public ResultListener page;
    public String text;
    public Object result;
    public int label;
    public final NimbusService owner;

    public PerformTextRecognitionContinuation(NimbusService owner, if_.d_2<? super PerformTextRecognitionContinuation> completion) {
        super((if_.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed frame, so the method reuses it and takes
        // its state from these fields, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.performTextRecognition(null, null, false, null, this);
    }
}
