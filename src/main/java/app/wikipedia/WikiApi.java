/*
 * Declares one Retrofit GET against the MediaWiki action API, returning a Response that wraps
 * WikiResponse. The trailing Continuation parameter makes it a Kotlin suspend function as seen
 * from Java.
 */
package app.wikipedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WikiApi {
    /**
     * The absolute URL overrides the Retrofit base URL, and {langCode} picks the host, so "en"
     * gives en.wikipedia.org. A null exIntro makes Retrofit leave that query parameter out.
     */
    @GET("https://{langCode}.wikipedia.org/w/api.php")
    @Nullable
    Object fetchPage(@Path("langCode") @NonNull String langCode, @Query("titles") @NonNull String titles, @Query("pithumbsize") @NonNull String pithumbsize, @Query("action") @NonNull String action, @Query("format") @NonNull String format, @Query("prop") @NonNull String prop, @Query("inprop") @NonNull String inProp, @Query("piprop") @NonNull String piProp, @Query("exintro") @Nullable String exIntro, @Query("explaintext") @NonNull String exPlainText, @Query("redirects") @NonNull String redirects, @NonNull Continuation<? super Response<WikiResponse>> continuation);
}
