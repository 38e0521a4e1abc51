/*
 * Retrofit declarations of the conversion endpoints; each is a Kotlin suspend function whose
 * trailing Continuation receives the raw ResponseBody of a POST, and ConversionApiProvider builds
 * the implementation.
 */
package app.conversion;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public abstract interface ExportConversionApi {
   @POST("by-url/export-wdfs")
   @Streaming
   public Object exportWdfs(@Body RequestBody body, @Query("format") String format, @Query("priority") String priority, Continuation<? super ResponseBody> continuation);

   @POST("wdf-to-pptx")
   @Streaming
   public Object exportWdfToPptx(@Body RequestBody body, Continuation<? super ResponseBody> continuation);

   @POST("renreria-doc-to-pdf")
   public Object exportRenreriaDocToPdf(@Body RequestBody body, @Query("type") String type, Continuation<? super ResponseBody> continuation);

   @POST("export-wdf")
   @Streaming
   public Object exportWdf(@Body RequestBody body, @Query("format") String format, @Query("isMultiplePage") Boolean isMultiplePage, Continuation<? super ResponseBody> continuation);

   @POST("export-will3")
   public Object exportWill3(@Body RequestBody body, @Query("format") String format, Continuation<? super ResponseBody> continuation);
}
