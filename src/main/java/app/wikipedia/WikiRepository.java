/*
 * Builds a Retrofit WikiApi that uses a copy of the shared OkHttpClient's settings and Gson for
 * JSON parsing. It also reads a thumbnail width in pixels from a dimension resource. Both results
 * are fixed once the constructor returns.
 */
package app.wikipedia;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import auth2.ClientHolder;
import com.renreria.notes.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

public final class WikiRepository {
    @NonNull
    public final WikiApi api;
    public final int thumbnailWidth;

    public WikiRepository(@NonNull Context context) {
        super();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL, but fetchPage declares an absolute URL, so this base is
        // not used for that call.
        builder.baseUrl("https://wikipedia.org/w/");
        // newBuilder starts from the shared client's configuration, so settings changed on this
        // builder do not alter the shared client.
        OkHttpClient.Builder converterBuilder = ((OkHttpClient) ClientHolder.httpClient.getValue()).newBuilder();
        builder.client(converterBuilder.build());
        Gson gson = new Gson();
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        // Gson fills WikiResponse by matching JSON keys to the SerializedName annotations on its
        // fields.
        builder.addConverterFactory(converter);
        Object service = builder.build().create(WikiApi.class);
        this.api = (WikiApi) service;
        Resources resources = context.getResources();
        // getDimensionPixelSize converts the dimension resource to a whole number of pixels for
        // the current display.
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.semantic_details_image_width);
        this.thumbnailWidth = dimensionPixelSize;
    }
}
