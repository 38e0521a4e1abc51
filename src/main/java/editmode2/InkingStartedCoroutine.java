/*
 * Suspend block run when inking starts. While the fragment is in browse mode and still attached,
 * it queues a DeferredEditTask on the UI thread. invoke builds a fresh instance bound to the given
 * continuation and runs its body at once with Unit. The body has no suspension points, so it
 * completes within that call.
 */
package editmode2;

import android.app.Activity;

import com.renreria.notes.edit.EditModeFragment;

import app.settings.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.renreria.notes.edit.EditModeFragment$isInking$1", f = "EditModeFragment.kt", l = {}, m = "invokeSuspend")
public final class InkingStartedCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EditModeFragment fragment;

    public InkingStartedCoroutine(EditModeFragment fragment, Continuation<? super InkingStartedCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation) object;
        return new InkingStartedCoroutine(this.fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CommonUtils.throwOnFailure(object);
        EditModeFragment fragment = this.fragment;
        // isAdded() rules out a detached fragment before its activity is read, and the null check
        // below covers an activity that is still missing.
        if (fragment.isBrowseMode && fragment.isAdded()) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                EditModeFragment fragment2 = this.fragment;
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // queues it on that thread's message queue.
                activity.runOnUiThread(new DeferredEditTask(1, fragment2));
            }
        }
        return Unit.INSTANCE;
    }
}
