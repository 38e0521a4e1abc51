/*
 * Holds the suspension state of CanvasViewModel.waitSpatialModelPartialErasing: the view model,
 * the resumed result and a label. On resumption it passes itself back to that static method so the
 * method continues where it stopped.
 */
package app.canvas;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.canvas.base.viewmodel.EditViewModel", f = "EditViewModel.kt", l = {1537}, m = "waitSpatialModelPartialErasing")
public final class WaitSpatialModelPartialErasingContinuation extends ContinuationImpl {
    public CanvasViewModel L$0;
    public Object result;
    public int label;
    public final CanvasViewModel this$0;

    public WaitSpatialModelPartialErasingContinuation(CanvasViewModel editViewModel, Continuation<? super WaitSpatialModelPartialErasingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = editViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, leaving the lower 31 bits as they were.
        this.label |= Integer.MIN_VALUE;
        return CanvasViewModel.waitSpatialModelPartialErasing(this.this$0, this);
    }
}
