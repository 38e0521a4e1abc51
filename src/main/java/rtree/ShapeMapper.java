/*
 * A one-argument Kotlin function holding a fixed rectangle; invoked with a shape, it returns that
 * shape's overlap result against the rectangle, and it is the filter type Node.forEachEntry takes.
 */
package rtree;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rtree.geometry.Rectangle;
import rtree.model.Shape;

@SuppressWarnings("unchecked")
public final class ShapeMapper extends Lambda implements Function1 {
    public final Rectangle shape;

    public ShapeMapper(Rectangle shape) {
        super(1);
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object shape) {
        Shape g = (Shape) shape;
        Intrinsics.checkNotNullParameter(g, "g");

        return g.overlap(this.shape);
    }
}
