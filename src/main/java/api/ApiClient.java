package api;

import app.network.callback.ResponseCallbackFactory;

import json.Gson;
import json.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import mj.h_2;

import oj.k_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.net.tls2.v;

public final class ApiClient {
   public static final Gson gson;

   static {
      // Built once when the class loads and shared by every service created here.
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.j = true;
      gson = gsonBuilder.create();
   }


   public static Object createService(String baseUrl, String apiKey, v converter, Class serviceClass) {
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

      Retrofit.Builder authInterceptor = new Retrofit.Builder();
      // apiKey is appended directly to baseUrl. Retrofit requires a base URL ending in '/', so the
      // joined string must end with one.
      authInterceptor.baseUrl(baseUrl + apiKey);
      authInterceptor.d.add(new k_2());

      Gson currentGson = gson;
      if (currentGson == null) {
         throw new NullPointerException("gson == null");
      }
      // Retrofit tries converter factories in the order they were added, so k_2 is asked before
      // Gson.
      authInterceptor.d.add(new GsonConverterFactory(currentGson));
      // Call adapter factories are also tried in the order they were added.
      authInterceptor.e.add(new ResponseCallbackFactory(0));

      h_2 reactiveFactory = new h_2();

      authInterceptor.e.add(reactiveFactory);
      authInterceptor.b = converter;
      return authInterceptor.build().create(serviceClass);
   }
}
