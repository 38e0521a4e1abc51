/*
 * Routes conflict resolution requests to ConflictsCoordinator, either one at a time or for a whole
 * list. KEEP_LOCAL starts an upload with the local and cloud ids. KEEP_SERVER starts a resolve
 * with the cloud id and date. Other strategies are ignored. resolveAll applies one strategy to
 * every item, in list order.
 */
package conflicts;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConflictResolutionListener implements ConflictsViewModel.ConflictActions {

  public final ConflictsCoordinator helper;

  public ConflictResolutionListener(ConflictsCoordinator helper) {
    this.helper = helper;
  }

  @Override
  public final void resolve(
      long localId, String cloudId, String cloudDate, ConflictChoice strategy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudId, "cloudId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudDate, "cloudDate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strategy, "strategy");
    switch (strategy) {
      case KEEP_LOCAL:
        ConflictsCoordinator.startUpload(this.helper, localId, cloudId, strategy);
        break;
      case KEEP_SERVER:
        ConflictsCoordinator.startResolve(this.helper, cloudId, cloudDate, strategy);
        break;
      default:
        break;
    }
  }

  @Override
  public final void resolveAll(ArrayList list, ConflictChoice strategy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strategy, "strategy");
    ConflictsCoordinator helper = this.helper;
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      // Each element must be a ConflictItem, and any other type fails the cast.
      ConflictItem item = (ConflictItem) iterator.next();
      switch (strategy) {
        case KEEP_LOCAL:
          ConflictsCoordinator.startUpload(helper, item.id, item.cloudId, strategy);
          break;
        case KEEP_SERVER:
          ConflictsCoordinator.startResolve(helper, item.cloudId, item.cloudDate, strategy);
          break;
        default:
          break;
      }
    }
  }
}
