/*
 * Holds the conversion client: the constructor stores a lazy ConversionApiProvider, so getApi
 * builds ExportConversionApi on its first call and returns that same instance afterwards, while
 * createJsonBody serializes document URLs into an application/json body for those endpoints.
 */
package app.conversion;

import api.NimbusBaseClient;
import http.TextSourcePair;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.google.gson.Gson;

public final class ExportConversionService extends NimbusBaseClient {
   public final Lazy api$delegate;

   public ExportConversionService(TextSourcePair retrofit) {
      super(null);
      this.api$delegate = LazyKt.lazy(new ConversionApiProvider(this, retrofit));
   }

   public static final ExportConversionApi getApi(ExportConversionService service) {
      return (ExportConversionApi) service.api$delegate.getValue();
   }

   public static final RequestBody createJsonBody(ExportConversionService service, List docUrls) {
      // Gson writes the list as a JSON array, e.g. ["u1","u2"].
      String json = (new Gson()).toJson(docUrls);
      Intrinsics.checkNotNullExpressionValue(json, "jsonDocUrls");
      MediaType mediaType = MediaType.parse("application/json");
      return RequestBody.create(json, mediaType);
   }
}
