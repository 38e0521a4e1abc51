package app.conversion;

import api.NimbusBaseClient;
import config.ApiConfig;
import http.TextSourcePair;

/**
 * Factory given to the service's delegate; a() builds the conversion API under
 * v1/exports/conversion/.
 */
public final class ConversionApiProvider extends qf.j_2 implements pf.a_2 {
   public final ExportConversionService service;
   public final ApiConfig retrofit;

   public ConversionApiProvider(ExportConversionService service, TextSourcePair retrofit) {
      super(0);
      this.service = service;
      this.retrofit = retrofit;
   }

   @Override
   public final Object a() {
      return (ExportConversionApi) NimbusBaseClient.request(this.service, "v1/exports/conversion/", ExportConversionApi.class, this.retrofit, 8);
   }
}
