/*
 * Builds Retrofit service proxies that share one lenient Gson instance. createService sets the
 * base URL, registers the scalars converter and then Gson, adds the coroutine and RxJava2 call
 * adapters, attaches the given OkHttpClient and returns an implementation of the requested
 * interface.
 */
package api;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
   public static final Gson gson;

   static {
      GsonBuilder gsonBuilder = new GsonBuilder();
      // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
      gsonBuilder.setLenient();
      gson = gsonBuilder.create();
   }


   public static <T> T createService(String baseUrl, String apiKey, OkHttpClient converter, Class<T> serviceClass) {
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

      Retrofit.Builder authInterceptor = new Retrofit.Builder();
      // The API key is appended directly to the base URL, and Retrofit rejects a resulting URL
      // that does not end in '/'.
      authInterceptor.baseUrl(baseUrl + apiKey);
      authInterceptor.addConverterFactory(ScalarsConverterFactory.create());

      Gson currentGson = gson;
      if (currentGson == null) {
         throw new NullPointerException("gson == null");
      }
      // Retrofit tries converter factories in the order they were added, so the scalars converter
      // is asked before Gson.
      authInterceptor.addConverterFactory(GsonConverterFactory.create(currentGson));
      // Call adapters are also consulted in registration order, so the coroutine adapter comes
      // before RxJava2.
      authInterceptor.addCallAdapterFactory(CoroutineCallAdapterFactory.create());

      RxJava2CallAdapterFactory reactiveFactory = RxJava2CallAdapterFactory.create();

      authInterceptor.addCallAdapterFactory(reactiveFactory);
      authInterceptor.client(converter);
      return authInterceptor.build().create(serviceClass);
   }
}
