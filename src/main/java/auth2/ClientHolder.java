package auth2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ClientHolder {
    /**
     * One shared client held in a static field and supplied through ClientFactory.
     */
    public static final Lazy httpClient = LazyKt.lazy(ClientFactory.INSTANCE);

    public static final class ClientFactory extends Lambda implements Function0 {
        public static final ClientFactory INSTANCE = new ClientFactory();

        public ClientFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return withServerSetting(new OkHttpClient.Builder()).build();
        }
    }

    /**
     * The setting that points the app at other servers: with the system property renreria.server
     * set (such as http://127.0.0.1:8080), each request goes there instead, carrying the host it
     * was meant for in its Host header. Unset, the hosts named in the code stand.
     */
    public static OkHttpClient.Builder withServerSetting(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty("renreria.server");
            if (server == null) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url();
            return chain.proceed(request.newBuilder().header("Host", url.host())
                    .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
        });
    }
}
