/*
 * Gets a fresh Random from the subclass on every nextInt call.
 */
package random;

import java.util.Random;

public abstract class RandomSource extends IntSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
