package app.conversion;

import api.NimbusBaseClient;
import http.TextSourcePair;
import java.util.List;
import app.net.tls2.a0_2;
import app.net.tls2.b0_2;
import app.net.tls2.t_2;

public final class ExportConversionService extends NimbusBaseClient {
   public final ff.g_2 api$delegate;

   public ExportConversionService(TextSourcePair retrofit) {
      super(null);
      // The API is created through the delegate, not in the constructor, and getApi reads it from
      // there.
      this.api$delegate = a6.b_2.l(new ConversionApiProvider(this, retrofit));
   }

   public static final ExportConversionApi getApi(ExportConversionService service) {
      return (ExportConversionApi) service.api$delegate.a();
   }

   public static final a0_2 createJsonBody(ExportConversionService service, List docUrls) {
      // Serializes the document URL list to JSON and sends it as an application/json request body.
      String json = (new y5.i_2()).j(docUrls);
      qf.i_2.g(json, "jsonDocUrls");
      t_2 mediaType = t_2.a_2.b("application/json");
      return b0_2.a_2.a(json, mediaType);
   }
}
