/*
 * An abstract source of ints. defaultSource hands each nextInt call to secureSource, which
 * RandomProvider creates. Both are built in the static block, and defaultSource reads secureSource
 * only when nextInt runs.
 */
package random;

import java.io.Serializable;

import platform.RandomProvider;

public abstract class IntSource {
    public static final DefaultIntSource defaultSource;
    public static final IntSource secureSource;

    public static final class DefaultIntSource extends IntSource implements Serializable {
        public DefaultIntSource(int marker) {
        }

        @Override
        public int nextInt() {
            return IntSource.secureSource.nextInt();
        }
    }

    public abstract int nextInt();

    static {
        defaultSource = new DefaultIntSource(0);
        secureSource = RandomProvider.Companion.createSource();
    }
}
