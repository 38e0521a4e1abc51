/*
 * Defines three quality levels, Lowest, Normal and Highest, as subclasses that pass a fixed name
 * to the base class. Each level is reached through its own shared INSTANCE.
 */
package export2;

public abstract class Quality {
    public final String name;

    /**
     * The name is set once by the subclass constructor and is final after that.
     */
    public Quality(String name) {
        this.name = name;
    }

    public static final class LowestQuality extends Quality {
        public static final LowestQuality INSTANCE = new LowestQuality();

        public LowestQuality() {
            super("Lowest");
        }
    }

    public static final class NormalQuality extends Quality {
        public static final NormalQuality INSTANCE = new NormalQuality();

        public NormalQuality() {
            super("Normal");
        }
    }

    public static final class HighestQuality extends Quality {
        public static final HighestQuality INSTANCE = new HighestQuality();

        public HighestQuality() {
            super("Highest");
        }
    }
}
