package auth2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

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
            return new OkHttpClient();
        }
    }
}
