/*
 * Two marker kinds, solid and gradient, each offered as one shared INSTANCE.
 */
package shape;

public abstract class ShapeKind {

    public static final class SolidKind extends ShapeKind {
        public final static SolidKind INSTANCE = new SolidKind();
    }

    public static final class GradientKind extends ShapeKind {
        public final static GradientKind INSTANCE = new GradientKind();
    }
}
