/*
 * Retrofit endpoint that posts a request body to enrich-uim with provider and locale query
 * parameters, as a suspend call that returns the raw response, so non-success codes come back
 * rather than throwing.
 */
package app.semantic;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EnrichmentApi {
    @POST("enrich-uim")
    Object enrichUim(@Body final RequestBody p0, @Query("provider") final String p1, @Query("locale") final String p2, final Continuation<? super Response<ResponseBody>> p3);
}
