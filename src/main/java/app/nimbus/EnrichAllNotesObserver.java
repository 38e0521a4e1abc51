/*
 * Keeps the service's enqueued-request flag in step with each WorkInfo it receives: ENQUEUED sets
 * the flag true, and the finished states SUCCEEDED, FAILED and CANCELLED set it false.
 */
package app.nimbus;

import androidx.work.WorkInfo;
import services.NimbusService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Tracks whether the recognition work for all notes is still queued. */
public final class EnrichAllNotesObserver extends Lambda implements Function1 {
    public final NimbusService service;

    public EnrichAllNotesObserver(NimbusService nimbusService) {
        super(1);
        this.service = nimbusService;
    }

    @Override
    public final Object invoke(Object request) {
        WorkInfo.State state = ((WorkInfo) request).getState();
        // Other states, such as RUNNING or BLOCKED, leave the flag alone, so work first seen
        // queued still counts as enqueued while it runs.
        if (state == WorkInfo.State.ENQUEUED) {
            this.service.setHasEnqueuedRequest(true);
        } else if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED
                || state == WorkInfo.State.CANCELLED) {
            this.service.setHasEnqueuedRequest(false);
        }
        return Unit.INSTANCE;
    }
}
