/*
 * Supplies RandomSource with the Random kept in its ImplStorage. If storage yields null, a
 * NullPointerException is thrown instead of a null being returned.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class StoredRandomSource extends RandomSource {
    public final ImplStorage storage = new ImplStorage();

    @Override
    public Random getRandom() {
        Random random = (Random) this.storage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
