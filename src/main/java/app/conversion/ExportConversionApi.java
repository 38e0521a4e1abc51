package app.conversion;

import pj.o_2;
import pj.t_2;
import pj.w_2;
import app.net.tls2.b0_2;
import app.net.tls2.d0_2;

/**
 * Conversion endpoints relative to the base path; each one takes a request body and ends with a
 * continuation parameter.
 */
public abstract interface ExportConversionApi {
   @o_2("by-url/export-wdfs")
   @w_2
   public Object exportWdfs(@pj.a_2 b0_2 body, @t_2("format") String format, @t_2("priority") String priority, if_.d_2<? super d0_2> continuation);

   @o_2("wdf-to-pptx")
   @w_2
   public Object exportWdfToPptx(@pj.a_2 b0_2 body, if_.d_2<? super d0_2> continuation);

   @o_2("renreria-doc-to-pdf")
   public Object exportRenreriaDocToPdf(@pj.a_2 b0_2 body, @t_2("type") String type, if_.d_2<? super d0_2> continuation);

   @o_2("export-wdf")
   @w_2
   public Object exportWdf(@pj.a_2 b0_2 body, @t_2("format") String format, @t_2("isMultiplePage") Boolean isMultiplePage, if_.d_2<? super d0_2> continuation);

   @o_2("export-will3")
   public Object exportWill3(@pj.a_2 b0_2 body, @t_2("format") String format, if_.d_2<? super d0_2> continuation);
}
