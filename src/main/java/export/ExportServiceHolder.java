/*
 * Holds an export service client that is built on the first getService call, from the
 * configuration given to the constructor, and is reused on every later call.
 */
package export;

import api.NimbusBaseClient;
import http.TextSourcePair;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExportServiceHolder extends NimbusBaseClient {
    public final Lazy<ExportService> lazyService;

    public ExportServiceHolder(TextSourcePair config) {
        super(null);
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
        // still build only one service.
        this.lazyService = LazyKt.lazy(new ExportServiceLazy(this, config));
    }

    public final ExportService getService() {
        return lazyService.getValue();
    }
}
