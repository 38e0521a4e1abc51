package app.semantic;

import app.net.tls2.EnrichmentRequest;
import app.net.tls2.EnrichmentResponse;
import kotlin.coroutines.Continuation;
import rest.Body;
import rest.Post;
import rest.Query;

public interface EnrichmentApi {
    /**
     * Suspending POST to enrich-uim; provider and locale are sent as query parameters.
     */
    @Post("enrich-uim")
    Object enrichUim(@Body final EnrichmentRequest p0, @Query("provider") final String p1, @Query("locale") final String p2, final Continuation<? super EnrichmentResponse> p3);
}
