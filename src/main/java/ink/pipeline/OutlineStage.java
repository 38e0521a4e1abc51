package ink.pipeline;

import app.brush.VectorBrush;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink2.PathPositions;
import app.ink2.ResultSource;
import app.ink2.StrokeProcessor;

import java.util.ArrayList;

import kotlin.Triple;

/**
 * Pipeline stage that places the brush at every sampled path point and passes the polygons on, one
 * per point. A property the points do not carry falls back to scale (size), offset (rotation),
 * highlight (scale x, y, z) and shadow (offset x, y, z).
 */
public final class OutlineStage extends StrokeProcessor<IndexedFloatList, ArrayList<FloatList>> {
    public VectorBrush brush;
    public float scale = 1.0F;
    public float offset;
    public Triple<Float, Float, Float> highlight = new Triple<>(1.0F, 1.0F, 1.0F);
    public Triple<Float, Float, Float> shadow = new Triple<>(0.0F, 0.0F, 0.0F);
    public final ArrayList<FloatList> leadingPolygons = new ArrayList<>();
    public final ArrayList<FloatList> trailingPolygons = new ArrayList<>();
    private final PathPositions layout = new PathPositions();

    public OutlineStage() {
        super(new ArrayList<>(), false);
    }

    @Override
    public final ArrayList<FloatList> computeCurrent() {
        return leadingPolygons;
    }

    @Override
    public final ArrayList<FloatList> computeNext() {
        return trailingPolygons;
    }

    @Override
    public final void finish() {
        ResultSource<IndexedFloatList> source = dataProvider;
        if (source == null) {
            return;
        }
        startStroke(source.isFirst(), source.isLast());
        outline(source.getCurrent(), leadingPolygons);
        // Only the current segment's polygons are accumulated; the look-ahead ones are rebuilt on
        // every call.
        if (enabled) {
            result.addAll(leadingPolygons);
        }
        outline(source.getNext(), trailingPolygons);
    }

    @Override
    public final void reset() {
        super.reset();
        leadingPolygons.clear();
        trailingPolygons.clear();
        result.clear();
    }

    private void outline(IndexedFloatList points, ArrayList<FloatList> polygons) {
        polygons.clear();
        if (points == null || points.size == 0 || points.index == 0) {
            return;
        }
        if (layout.pathId != points.index) {
            layout.parse(points.index);
        }
        for (int start = 0; start + layout.length <= points.size; start += layout.length) {
            FloatList polygon = new FloatList();
            SpatialQuery.outline(brush, layout, points, start, scale, offset, highlight, shadow, polygon);
            polygons.add(polygon);
        }
    }
}
