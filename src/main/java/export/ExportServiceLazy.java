/*
 * Supplies the initializer for the holder's lazy service: when invoked, it asks the base client to
 * build an ExportService bound to the ink-to-text export path, using the stored configuration.
 */
package export;

import api.NimbusBaseClient;
import http.TextSourcePair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportServiceLazy extends Lambda implements Function0 {
    public final ExportServiceHolder holder;
    public final TextSourcePair config;

    public ExportServiceLazy(ExportServiceHolder holder, TextSourcePair config) {
        super(0);
        this.holder = holder;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return (ExportService) NimbusBaseClient.createApi(this.holder, "v1/exports/ink-to-text/", ExportService.class, this.config);
    }
}
