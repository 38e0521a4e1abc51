/*
 * Pairs one stroke producer with one segment index; SpatialModel keeps a single instance and
 * reuses it for every stroke it adds.
 */
package ink.stroke;

import ink.pipeline.CurveStrokeProducer;
import ink.pipeline.SpatialQuery;

public final class SpatialHolder {
    public final CurveStrokeProducer nodeModel = new CurveStrokeProducer();
    public final SpatialQuery segmentIndex = new SpatialQuery();
}
