package conflicts;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Routes conflict resolutions. KEEP_LOCAL uploads the local note, KEEP_SERVER resolves from the
 * cloud copy, and other strategies do nothing.
 */
public final class ConflictResolutionListener implements ConflictsViewModel.ConflictActions {

  public final ConflictHelper helper;

  public ConflictResolutionListener(ConflictHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void resolve(
      long localId, String cloudId, String cloudDate, ConflictStrategy strategy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudId, "cloudId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudDate, "cloudDate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strategy, "strategy");
    switch (strategy) {
      case KEEP_LOCAL:
        ConflictHelper.startUpload(this.helper, localId, cloudId, strategy);
        break;
      case KEEP_SERVER:
        ConflictHelper.startResolve(this.helper, cloudId, cloudDate, strategy);
        break;
      default:
        break;
    }
  }

  @Override
  public final void resolveAll(ArrayList list, ConflictStrategy strategy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strategy, "strategy");
    ConflictHelper helper = this.helper;
    // Items are handled in list order. The list must not change during the loop, or the iterator
    // can throw ConcurrentModificationException.
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      ConflictItem item = (ConflictItem) iterator.next();
      switch (strategy) {
        case KEEP_LOCAL:
          ConflictHelper.startUpload(helper, item.localId, item.cloudId, strategy);
          break;
        case KEEP_SERVER:
          ConflictHelper.startResolve(helper, item.cloudId, item.cloudDate, strategy);
          break;
        default:
          break;
      }
    }
  }
}
