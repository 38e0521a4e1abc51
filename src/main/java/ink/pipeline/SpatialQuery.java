package ink.pipeline;

import app.brush.VectorBrush;
import app.identity.ColorComponents;
import app.identity.Entity;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink2.PathPositions;

import kotlin.Triple;

/**
 * Places a stroke's brush at sampled path points and gives the resulting polygons, for hit
 * testing, erasing and the spatial index. The points come from an attached CurveStrokeProducer
 * (finish, into result) or are passed one at a time (query). A property the points do not carry
 * falls back to the defaults: size, extra (rotation), primaryTriple (scale x, y, z) and altTriple
 * (offset x, y, z).
 */
public final class SpatialQuery {
    public VectorBrush source;
    public float size = 1.0F;
    public float extra;
    public Triple<Float, Float, Float> primaryTriple = new Triple<>(1.0F, 1.0F, 1.0F);
    public Triple<Float, Float, Float> altTriple = new Triple<>(0.0F, 0.0F, 0.0F);
    public CurveStrokeProducer producer;
    public final SegmentResult result = new SegmentResult();

    /** Layout of the points passed to query, set by setPath; pathId 0 means not set. */
    private final PathPositions pointLayout = new PathPositions();
    private final PathPositions sampleLayout = new PathPositions();
    private final FloatList polygon = new FloatList();

    /** Reads its points from the producer's sampled output from now on. */
    public final void attach(CurveStrokeProducer producer) {
        this.producer = producer;
    }

    /** Attaches the producer and takes brush and defaults from the stroke. */
    public final void attach(CurveStrokeProducer producer, Entity stroke) {
        attach(producer);
        this.source = stroke.getBrush();
        reset();
        ColorComponents colors = stroke.getColorComponents();
        this.size = colors.getSize();
        this.extra = colors.getRotation();
        this.primaryTriple = new Triple<>(colors.getScaleX(), colors.getScaleY(), colors.getScaleZ());
        this.altTriple = new Triple<>(colors.getOffsetX(), colors.getOffsetY(), colors.getOffsetZ());
    }

    /** Drops the last result and the layout set by setPath; brush and defaults stay. */
    public final void reset() {
        this.result.clear();
        this.pointLayout.pathId = 0;
    }

    /** The points later passed to query have the layout of this path. */
    public final void setPath(IndexedFloatList path) {
        this.pointLayout.parse(path.index);
    }

    /**
     * Writes the brush polygon at the first point of point into out. Without a layout from setPath,
     * the point has the attached producer's input layout (the layout CurveStage.evaluate writes).
     */
    public final void query(IndexedFloatList point, FloatList out) {
        PathPositions layout = this.pointLayout;
        if (layout.pathId == 0) {
            int pathId = point.index != 0 ? point.index : this.producer.inputLayout.pathId;
            layout = this.sampleLayout;
            if (layout.pathId != pathId) {
                layout.parse(pathId);
            }
        }
        out.size = 0;
        outline(this.source, layout, point, 0, this.size, this.extra, this.primaryTriple, this.altTriple, out);
    }

    /** One polygon per point the attached producer has sampled, into result. */
    public final void finish() {
        this.result.clear();
        IndexedFloatList samples = this.producer.getCurrent();
        int pathId = this.producer.outputLayout.pathId;
        if (samples == null || samples.size == 0 || pathId == 0) {
            return;
        }
        PathPositions layout = this.sampleLayout;
        if (layout.pathId != pathId) {
            layout.parse(pathId);
        }
        for (int start = 0; start + layout.length <= samples.size; start += layout.length) {
            this.polygon.size = 0;
            outline(this.source, layout, samples, start, this.size, this.extra, this.primaryTriple, this.altTriple, this.polygon);
            this.result.add(this.polygon);
        }
    }

    /**
     * Appends to out the brush polygon for the point that starts at index start of points: the
     * brush prototype for the point's size is scaled by size times scale, moved by the offset,
     * turned by the rotation and placed at the point's x and y.
     */
    public static void outline(VectorBrush brush, PathPositions layout, FloatList points, int start,
            float defaultSize, float defaultRotation, Triple<Float, Float, Float> defaultScale,
            Triple<Float, Float, Float> defaultOffset, FloatList out) {
        float x = points.get(start + layout.x);
        float y = points.get(start + layout.y);
        float size = layout.size >= 0 ? points.get(start + layout.size) : defaultSize;
        float rotation = layout.rotation >= 0 ? points.get(start + layout.rotation) : defaultRotation;
        float scaleX = layout.scaleX >= 0 ? points.get(start + layout.scaleX) : defaultScale.getFirst();
        float scaleY = layout.scaleY >= 0 ? points.get(start + layout.scaleY) : defaultScale.getSecond();
        float offsetX = layout.offsetX >= 0 ? points.get(start + layout.offsetX) : defaultOffset.getFirst();
        float offsetY = layout.offsetY >= 0 ? points.get(start + layout.offsetY) : defaultOffset.getSecond();
        float cos = (float) Math.cos(rotation);
        float sin = (float) Math.sin(rotation);
        FloatList prototype = brush.pickSegment(size);
        for (int i = 0; i + 1 < prototype.size; i += 2) {
            float px = prototype.get(i) * size * scaleX + offsetX;
            float py = prototype.get(i + 1) * size * scaleY + offsetY;
            out.add(x + px * cos - py * sin);
            out.add(y + px * sin + py * cos);
        }
    }
}
