/*
 * Downloads from a full URL given on each call; @Streaming returns the body unbuffered, so the
 * caller must read it and close it.
 */
package api;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {
    @Streaming
    @GET
    Object downloadFile(
            @Url String url,
            Continuation<? super ResponseBody> continuation);
}
