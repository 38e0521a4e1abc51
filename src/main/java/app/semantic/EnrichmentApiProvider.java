/*
 * Lazy initializer that asks the base client's createApi for an EnrichmentApi, using the factory,
 * the path prefix v1/exports/ner/ and the given text source pair.
 */
package app.semantic;

import api.NimbusBaseClient;
import http.TextSourcePair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnrichmentApiProvider extends Lambda implements Function0 {
    public final EnrichmentApiFactory apiFactory;
    public final TextSourcePair baseUrlProvider;

    public EnrichmentApiProvider(final EnrichmentApiFactory apiFactory, final TextSourcePair baseUrlProvider) {
        super(0);
        this.apiFactory = apiFactory;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final Object invoke() {
        // Runs at most once per factory, because the factory keeps it inside a Kotlin lazy.
        return (EnrichmentApi) NimbusBaseClient.createApi(this.apiFactory, "v1/exports/ner/", EnrichmentApi.class, this.baseUrlProvider);
    }
}
