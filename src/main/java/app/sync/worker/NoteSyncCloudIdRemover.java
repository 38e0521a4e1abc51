/*
 * Takes a set of cloud ids and removes each one from the worker's conflictIds list. It also
 * removes the conflictDates entry at the same index, which keeps the two parallel lists aligned. A
 * null set is rejected by the parameter check before any removal.
 */
package app.sync.worker;

import com.renreria.notes.services.workers.NoteSyncWorker;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Drops the given cloud ids, and the entries paired with them, from the worker's lists.
public final class NoteSyncCloudIdRemover extends Lambda implements Function1 {
    public final NoteSyncWorker worker;

    public NoteSyncCloudIdRemover(NoteSyncWorker noteSyncWorker) {
        // Arity 1, matching the single argument invoke takes.
        super(1);
        this.worker = noteSyncWorker;
    }

    @Override
    public final Object invoke(Object obj) {
        Set<? extends String> cloudIds = (Set<? extends String>) obj;
        Intrinsics.checkNotNullParameter(cloudIds, "cloudIds");
        for (String cloudId : cloudIds) {
            // Only the first match is removed, and ids that are not present are skipped.
            // NoteSyncListener never adds the same id twice.
            int indexOf = this.worker.conflictIds.indexOf(cloudId);
            if (indexOf != -1) {
                // Because indexOf is an int, this call uses remove(int), not remove(Object).
                this.worker.conflictIds.remove(indexOf);
                // If the dates list is shorter, this guard leaves it alone instead of throwing
                // IndexOutOfBoundsException.
                if (this.worker.conflictDates.size() > indexOf) {
                    this.worker.conflictDates.remove(indexOf);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
