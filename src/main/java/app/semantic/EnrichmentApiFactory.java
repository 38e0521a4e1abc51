package app.semantic;

import api.NimbusBaseClient;
import app.ink.CommonUtils;
import http.TextSourcePair;
import stdlib.Lazy;

public final class EnrichmentApiFactory extends NimbusBaseClient {
    public final Lazy apiLazy;

    public EnrichmentApiFactory(final TextSourcePair textSourcePair) {
        super(null);
        // Passes this factory and the base-URL source to the provider that apiLazy wraps.
        this.apiLazy = CommonUtils.lazy(new EnrichmentApiProvider(this, textSourcePair));
    }
}
