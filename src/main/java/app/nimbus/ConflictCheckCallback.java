/*
 * Records the outcome of a download in a shared ObjectRef that the caller reads after this
 * listener fires. Success sets SUCCESS, a non-empty conflict map sets CONFLICT, and failure leaves
 * the value unchanged.
 */
package app.nimbus;

import app.cloud.DownloadProgressListener;
import services.NimbusService;
import java.util.Map;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ConflictCheckCallback implements DownloadProgressListener {
    public final ObjectRef<NimbusService.RequestState> result;

    public ConflictCheckCallback(ObjectRef<NimbusService.RequestState> objectRef) {
        this.result = objectRef;
    }

    @Override
    public final void onSuccess() {
        this.result.element = NimbusService.RequestState.SUCCESS;
    }

    @Override
    public final void onConflicts(Map<String, String> map) {
        // A null or empty map changes nothing, so the caller keeps whatever state the ref held
        // before.
        boolean hasConflicts = false;
        if (map != null) {
            if (!map.isEmpty()) {
                hasConflicts = true;
            }
            if (hasConflicts) {
                this.result.element = NimbusService.RequestState.CONFLICT;
            }
        }
    }

    @Override
    public final void onFailure() {
    }
}
