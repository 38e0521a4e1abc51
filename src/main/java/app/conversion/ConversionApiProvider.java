/*
 * Builds the export conversion API on demand: ExportConversionService wraps this object in a
 * Kotlin lazy, and the first read of that lazy calls invoke(), which passes the stored service and
 * retrofit pair to NimbusBaseClient.createApi with the v1/exports/conversion/ path.
 */
package app.conversion;

import api.NimbusBaseClient;
import http.TextSourcePair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory given to the service's delegate; invoke() builds the conversion API under
 * v1/exports/conversion/.
 */
public final class ConversionApiProvider extends Lambda implements Function0 {
   public final ExportConversionService service;
   public final TextSourcePair retrofit;

   public ConversionApiProvider(ExportConversionService service, TextSourcePair retrofit) {
      super(0);
      this.service = service;
      this.retrofit = retrofit;
   }

   @Override
   public final Object invoke() {
      return (ExportConversionApi) NimbusBaseClient.createApi(this.service, "v1/exports/conversion/", ExportConversionApi.class, this.retrofit);
   }
}
