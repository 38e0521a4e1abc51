/*
 * Declares the HTTP calls that turn ink documents into text. Each method is a Retrofit POST that
 * sends its RequestBody as is and passes its options as query parameters. The trailing
 * Continuation makes each one a Kotlin suspend call that resumes with the raw ResponseBody.
 */
package export;

import java.util.List;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ExportService {

    @POST("renreria-doc-to-text")
    Object renreriaDocToText(@Body RequestBody requestBody, @Query("locale") String str, @Query("mode") String str2, @Query("format") String str3, @Query("useModelData") boolean z, Continuation<? super ResponseBody> continuation);

    /**
     * Streaming lets the caller read the response body as it arrives, instead of Retrofit
     * buffering it whole, so the caller has to consume and close the body.
     */
    @Streaming
    @POST("by-url/wdfs-to-text")
    Object byUrlWdfsToText(@Body RequestBody requestBody, @Query("locale") String str, @Query("mode") String str2, @Query("format") String str3, @Query("useModelData") boolean z, @Query("priority") String str4, Continuation<? super ResponseBody> continuation);

    /**
     * Because encoded is set, each filterBrushes value goes into the URL without further
     * percent-encoding, and a list of n values produces n repeated filterBrushes parameters.
     */
    @POST("enrich-wdf")
    Object enrichWdf(@Body RequestBody requestBody, @Query("locale") String str, @Query("mode") String str2, @Query("priority") String str3, @Query("schema") String str4, @Query(encoded = true, value = "filterBrushes") List<String> list, Continuation<? super ResponseBody> continuation);
}
