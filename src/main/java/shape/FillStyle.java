/*
 * Fixed set of fill styles in which each subclass exposes one shared INSTANCE as a marker value;
 * FilledShape starts from NoFill.
 */
package shape;

public abstract class FillStyle {

    public static final class NoFill extends FillStyle {
        public final static NoFill INSTANCE = new NoFill();
    }

    public static final class SolidFill extends FillStyle {
        public final static SolidFill INSTANCE = new SolidFill();
    }

    public static final class PatternFill extends FillStyle {
        public final static PatternFill INSTANCE = new PatternFill();
    }
}
