/*
 * Builds a path point at the owner's currentSample. It reads the three-sample window from the
 * owner's fields, not from its parameters, so the result depends on the producer's state at the
 * call. It returns null when there is no center or the size helper yields null.
 */
package ink.pipeline;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Builds a path point at the owner's current sample, sized from the surrounding samples.
public final class VertexFunction
    extends Lambda<PathPoint>
    implements Function3<PointerData, PointerData, PointerData, PathPoint> {
  public final LayoutPathProducer owner;

  public VertexFunction(LayoutPathProducer config) {
    super(3);
    this.owner = config;
  }

  @Override
  public final PathPoint invoke(PointerData current, PointerData last, PointerData next) {
    PointerData first = owner.previousSample;
    PointerData second = owner.currentSample;
    PointerData third = owner.nextSample;
    PointerData previous = second;
    PathPoint p = null;
    if (previous != null) {
      Float size = PointerData.computeNormalizedSpeed(previous, first, third, 1.0F, 2.0F, null,
          null, 0.0F, 0.0F, 496);
      // A null size means no point, so the producer writes no vertex for this window.
      if (size != null) {
        p = new PathPoint(previous.x, previous.y);
        p.size = size;
      }
    }

    return p;
  }
}
