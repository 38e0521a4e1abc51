package conflicts;

import kotlinx.coroutines.CoroutineScope;
import sync.ConflictDownloadListener;

/**
 * Reports the end of one server download to helper.syncHelper as a coroutine step.
 */
@kf.e_2(c = "com.renreria.notes.uicommon.conflicts.ConflictHelper$onSingleConflictDownloadServerPressed$1$onDocumentDownloadingEnded$1", f = "ConflictHelper.kt", l = {}, m = "invokeSuspend")
public final class ServerDownloadEndedCoroutine extends kf.i_2 implements pf.p_2 {
  public final ConflictHelper helper;
  public final String cloudId;
  public final int index;

  public ServerDownloadEndedCoroutine(
      ConflictHelper helper, String cloudId, int index, if_.d_2<? super ServerDownloadEndedCoroutine> completion) {
    super(2, (if_.d_2) completion);
    this.helper = helper;
    this.cloudId = cloudId;
    this.index = index;
  }

  @Override
  public final if_.d_2<ff.k_2> create(Object value, if_.d_2<?> completion) {
    return (if_.d_2<ff.k_2>) (if_.d_2)
        new ServerDownloadEndedCoroutine(this.helper, this.cloudId, this.index, (if_.d_2) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ServerDownloadEndedCoroutine) (Object)
            create((CoroutineScope) scope, (if_.d_2) completion))
                .invokeSuspend(ff.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    id.a_2.x(result);
    ConflictDownloadListener listener = this.helper.syncHelper;
    // If syncHelper is null, the end of the download is dropped and nothing is reported.
    if (listener != null) {
      String cloudId = this.cloudId;
      listener.onDownloaded(this.index, cloudId);
    }
    return ff.k_2.a;
  }
}
