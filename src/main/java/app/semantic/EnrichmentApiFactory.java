/*
 * Builds the enrichment API lazily: the provider runs on the first getApi call, and later calls
 * reuse that same instance.
 */
package app.semantic;

import api.NimbusBaseClient;
import http.TextSourcePair;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnrichmentApiFactory extends NimbusBaseClient {
    public final Lazy apiLazy;

    public EnrichmentApiFactory(final TextSourcePair textSourcePair) {
        super(null);
        this.apiLazy = LazyKt.lazy(new EnrichmentApiProvider(this, textSourcePair));
    }

    public final EnrichmentApi getApi() {
        return (EnrichmentApi) apiLazy.getValue();
    }
}
