/*
 * Zero-argument function returning a new default Gson on each call; SyncJson wraps INSTANCE in a
 * Lazy so only one is built.
 */
package app.sync2;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
