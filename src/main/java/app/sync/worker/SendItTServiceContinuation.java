package app.sync.worker;

import com.renreria.notes.services.workers.AllNotesTextRecognitionWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for sendITTService.
@DebugMetadata(c = "com.renreria.notes.services.workers.AllNotesTextRecognitionWorker", f = "AllNotesTextRecognitionWorker.kt", l = {72}, m = "sendITTService")
public final class SendItTServiceContinuation extends ContinuationImpl {
    public AllNotesTextRecognitionWorker L$0;
    public long J$0;

    public int label;
    public Object result;
    public final AllNotesTextRecognitionWorker this$0;

    public SendItTServiceContinuation(AllNotesTextRecognitionWorker allNotesTextRecognitionWorker, Continuation<? super SendItTServiceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = allNotesTextRecognitionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed, so sendITTService reuses it rather than
        // creating a new frame.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend method with this frame; in this version the worker sends each
        // note to the service through runWithRetry. Its fields, not the null argument, carry the
        // state saved across the suspension.
        return this.this$0.runWithRetry(null, this);
    }
}
