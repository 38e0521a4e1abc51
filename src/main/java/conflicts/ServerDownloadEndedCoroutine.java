/*
 * Coroutine body that reports a finished server download to the coordinator's downloadListener.
 * create copies the captured helper, cloudId and index into a new instance bound to the given
 * continuation. invoke runs that instance from its start. invokeSuspend calls onDownloaded(index,
 * cloudId) when a listener is set. The body never suspends, so it finishes in a single step.
 */
package conflicts;

import kotlinx.coroutines.CoroutineScope;
import app.cloud.ConflictDownloadListener;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renreria.notes.uicommon.conflicts.ConflictsCoordinator$onSingleConflictDownloadServerPressed$1$onDocumentDownloadingEnded$1", f = "ConflictsCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ServerDownloadEndedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final ConflictsCoordinator helper;
  public final String cloudId;
  public final int index;

  public ServerDownloadEndedCoroutine(
      ConflictsCoordinator helper, String cloudId, int index, kotlin.coroutines.Continuation<? super ServerDownloadEndedCoroutine> completion) {
    // Arity 2 matches the scope and continuation arguments that invoke receives.
    super(2, (kotlin.coroutines.Continuation) completion);
    this.helper = helper;
    this.cloudId = cloudId;
    this.index = index;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
        new ServerDownloadEndedCoroutine(this.helper, this.cloudId, this.index, (kotlin.coroutines.Continuation) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ServerDownloadEndedCoroutine) (Object)
            create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // throwOnFailure rethrows if the coroutine was resumed with a failure, so the listener is not
    // called in that case.
    kotlin.ResultKt.throwOnFailure(result);
    ConflictDownloadListener listener = this.helper.downloadListener;
    // When no listener is set, the end of the download is not reported anywhere.
    if (listener != null) {
      String cloudId = this.cloudId;
      listener.onDownloaded(this.index, cloudId);
    }
    return kotlin.Unit.INSTANCE;
  }
}
