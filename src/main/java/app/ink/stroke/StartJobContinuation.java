/*
 * Continuation object for UndoManager.startJob; its public fields carry values between
 * suspensions. On resume, invokeSuspend stores the incoming result, sets the sign bit of
 * labelState and calls startJob again with null, 0L and this object, so startJob receives the
 * stored state.
 */
package app.ink.stroke;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.canvas.utils.SingleTaskManager", f = "SingleTaskManager.kt", l = {69, 84, 74}, m = "startJob")
public final class StartJobContinuation extends ContinuationImpl {
    public Object jobRef;
    public final UndoManager this$0;
    public Object taskRef;
    public Object resultValue;
    public int labelState;

    public StartJobContinuation(UndoManager undoManager, Continuation<? super StartJobContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = undoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return UndoManager.startJob(this.this$0, null, 0L, this);
    }
}
