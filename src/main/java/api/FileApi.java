package api;

import kotlin.coroutines.d_2;

import pj.f_2;
import pj.w_2;
import pj.y_2;

import app.net.tls2.d0_2;

public interface FileApi {
    /**
     * The annotation names no path; the target comes entirely from the url parameter on each call.
     */
    @w_2
    @f_2
    Object downloadFile(
            @y_2 String url,
            d_2<? super d0_2> continuation);
}
