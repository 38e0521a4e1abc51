/*
 * Tests whether an ink stroke's sampled outline lies inside any of a set of polygons, and bisects
 * along a stroke's path to find where its swept outline stops or starts meeting a region. Both
 * jobs share one CurveStrokeProducer and one SpatialQuery. configure loads the stroke's brush,
 * size, rotation and its scale and offset triples into the query. The producer's coefficients are
 * then loaded for one path segment and evaluated at a fraction into strokePath, and the query
 * turns that sample into an outline in tempPoly. The searches reuse this state without resetting
 * or configuring it, so the coefficients and the query's path must already be set up, as
 * intersectsPolygons does.
 */
package ink.stroke;

import app.document.NoteDocumentFactory;
import app.identity.ColorComponents;
import app.identity.Entity;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;
import ink.buffer.SegmentCoefficients;
import ink.pipeline.CurveStrokeProducer;
import ink.pipeline.PathPosition;
import ink.pipeline.PolygonHullProducer;
import ink.pipeline.SpatialQuery;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import spatial.SpatialContent;

public class StrokeRenderer {
    public final CurveStrokeProducer renderer = new CurveStrokeProducer();
    public final SpatialQuery pathState = new SpatialQuery();

    public FloatList polyStart;
    public FloatList polyEnd;
    /**
     * Scratch buffer that every query overwrites; it holds the outline of the latest sample only
     * until the next evaluate and query pair.
     */
    public final FloatList tempPoly;
    /**
     * Receives each evaluated sample; it is not the strokePath parameter of the searches, which is
     * the source path loaded into the coefficients.
     */
    public final IndexedFloatList strokePath;

    public StrokeRenderer() {
        new PolygonHullProducer();
        polyStart = new FloatList();
        polyEnd = new FloatList();
        tempPoly = new FloatList();
        strokePath = new IndexedFloatList();
    }

    /**
     * Returns true as soon as one polygon in polygons.contents contains the center of the stroke's
     * outline, sampled at one point of its path; returns false when none does, including when
     * contents is empty.
     */
    public final boolean intersectsPolygons(Entity stroke, SpatialContent polygons) {
        Intrinsics.checkNotNullParameter(stroke, "stroke");
        Spline spline = stroke.getSpline();
        // Gives the number of floats per path point, one for each bit set in the path's index
        // mask. For example, size 40 with stride 4 gives 10 points, so lastPoint is 9.
        int stride = NoteUtils.bitCount(spline.path.index);
        int lastPoint = spline.path.size / stride - 1;
        float ts = spline.ts;
        int prevAbove = 0;
        PathPosition start = PathPosition.Factory.normalize(ts, 0);
        // The end position is normalized against segment lastPoint - 3 (6 for 10 points), while
        // the start uses segment 0.
        PathPosition end = PathPosition.Factory.normalize(spline.tf, lastPoint - 3);
        int startIndex = start.index;
        float startOffset = start.fraction;
        int endIndex = end.index;
        // fromOffsets is the same call the searches use to pick their bisection point, so the
        // sample is taken between the ts and tf positions.
        PathPosition range = PathPosition.Factory.fromOffsets(startOffset, end.fraction, startIndex, endIndex);
        // Configures the stroke before the producer is reset and laid out; closed is false here,
        // and that value is stored as renderer.initialized.
        this.configure(stroke, false);
        this.renderer.reset();
        this.renderer.updateLayout(spline, null);
        SegmentCoefficients holder = this.renderer.coefficients;
        // When coefficients is null, nothing is loaded before evaluate.
        if (holder != null) {
            holder.load(spline.path, range.index);
        }

        this.renderer.evaluate(range.fraction, this.strokePath);
        // The query is reset and given the full spline path before it turns strokePath into the
        // outline in tempPoly.
        pathState.reset();
        pathState.setPath(spline.path);
        pathState.query(this.strokePath, this.tempPoly);
        FloatList hull = this.tempPoly;
        Intrinsics.checkNotNullParameter(hull, "<this>");
        // Center point between the first vertex and the one halfway along the outline.
        float firstX = hull.get(0);
        float firstY = hull.get(1);
        int half = hull.size / 2;
        float midX;
        float midY;
        // With half odd and at least 3, entries half-1 and half+1 are averaged for x, and half
        // and half+2 for y. For example, size 14 gives half 7, which averages x entries 6 and 8.
        if (half >= 3 && half % 2 != 0) {
            float midX0 = hull.get(half - 1);
            midX = (hull.get(half + 1) + midX0) * 0.5F;
            float midY0 = hull.get(half + 0);
            midY = (hull.get(half + 2) + midY0) * 0.5F;
        }
        else {
            midX = hull.get(half + 0);
            midY = hull.get(half + 1);
        }

        Number centerXValue = (firstX + midX) * 0.5F;
        Number centerYValue = (firstY + midY) * 0.5F;
        float centerX = centerXValue.floatValue();
        float centerY = centerYValue.floatValue();

        // Even-odd ray casting of the center point against each polygon.
        boolean found;
        // Each polygon is a flat x,y list. prev starts at the last pair (size - 2), so the first
        // edge tested closes the outline from the last vertex back to the first.
        for (FloatList poly : polygons.contents) {
            Intrinsics.checkNotNullParameter(poly, "poly");
            int size = poly.size;
            int prev = size - 2;
            // Steps over the even indices 0, 2, and so on; an empty list gives an empty
            // progression, so inside stays 0.
            IntProgression progression = RangesKt.step(RangesKt.until(0, size), 2);
            int index = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            int inside;
            if (step > 0 && index <= last || step < 0 && last <= index) {
                inside = 0;
                while (true) {
                    int next = index + step;
                    int yIndex = index + 1;
                    // above and prevAbove mark which side of the horizontal line y = centerY each
                    // end of the edge lies on; only an edge whose two ends differ can cross that
                    // line.
                    int above = poly.get(yIndex) > centerY ? 1 : 0;
                    int prevYIndex = prev + 1;
                    if (poly.get(prevYIndex) > centerY) {
                        prevAbove = 1;
                    }
                    if (above != prevAbove) {
                        float dx = poly.get(prev) - poly.get(index);
                        // crossOffset is the x distance from the current vertex to where the edge
                        // meets y = centerY, and a crossing to the right of the center toggles
                        // inside. For the square (0,0),(2,0),(2,2),(0,2) with center (1,1), only
                        // the edge from (2,0) to (2,2) crosses right of the center, at x = 2, so
                        // inside ends as 1.
                        float crossOffset = (centerY - poly.get(yIndex)) * dx / (poly.get(prevYIndex) - poly.get(yIndex));
                        if (centerX < poly.get(index) + crossOffset) {
                            inside ^= 1;
                        }
                    }

                    if (index == last) {
                        break;
                    }

                    prev = index;
                    index = next;
                    // prevAbove is cleared so that the next edge sets it from its own previous
                    // vertex only.
                    prevAbove = 0;
                }
            }
            else {
                inside = 0;
            }

            found = true;
            if (inside != 0) {
                return found;
            }

            // Cleared again so that the next polygon's first edge starts from 0.
            prevAbove = 0;
        }

        found = false;
        return found;
    }

    // Bisects the path range until it is narrower than 0.01.
    public final PathPosition searchEnd(IndexedFloatList strokePath, FloatList region, FloatList polyAtEnd, int startIndex, float startOffset, int endIndex, float endOffset) {
        // Keeps start on the side where the region still meets the hull of the sample and
        // polyAtEnd, and end on the side where it does not, then returns end. The width is
        // (endIndex - startIndex) + (endOffset - startOffset); for example, start (2, 0.5) and end
        // (3, 0.2) give 0.7, so the loop keeps halving.
        Intrinsics.checkNotNullParameter(strokePath, "strokePath");
        Intrinsics.checkNotNullParameter(polyAtEnd, "polyAtEnd");
        while ((endIndex - startIndex + endOffset - startOffset > 0.01F ? 1 : 0) != 0) {
            PathPosition middle = PathPosition.Factory.fromOffsets(startOffset, endOffset, startIndex, endIndex);
            // coefficients must be non-null here, or checkNotNull throws. The strokePath parameter
            // is loaded as the source, while the field this.strokePath receives the evaluated
            // sample.
            SegmentCoefficients holder = this.renderer.coefficients;
            Intrinsics.checkNotNull(holder);
            holder.load(strokePath, middle.index);
            this.renderer.evaluate(middle.fraction, this.strokePath);
            pathState.query(this.strokePath, this.tempPoly);
            // An intersection at middle moves start forward to middle; a miss moves end back to
            // middle.
            if (NoteDocumentFactory.pathsIntersect(region, PolygonHullProducer.ConvexHull.hull(this.tempPoly, polyAtEnd))) {
                startIndex = middle.index;
                startOffset = middle.fraction;
                continue;
            }

            endIndex = middle.index;
            endOffset = middle.fraction;
        }

        return new PathPosition(endOffset, endIndex);
    }

    // Bisects the path range until it is narrower than 0.01.
    public final PathPosition searchBegin(IndexedFloatList strokePath, FloatList region, FloatList polyAtBegin, int startIndex, float startOffset, int endIndex, float endOffset) {
        // Mirrors searchEnd: the hull is built from polyAtBegin and the sample, a hit moves end
        // back to middle, a miss moves start forward, and start is returned.
        Intrinsics.checkNotNullParameter(strokePath, "strokePath");
        Intrinsics.checkNotNullParameter(polyAtBegin, "polyAtBegin");
        while ((endIndex - startIndex + endOffset - startOffset > 0.01F ? 1 : 0) != 0) {
            PathPosition middle = PathPosition.Factory.fromOffsets(startOffset, endOffset, startIndex, endIndex);
            SegmentCoefficients holder = this.renderer.coefficients;
            Intrinsics.checkNotNull(holder);
            holder.load(strokePath, middle.index);
            this.renderer.evaluate(middle.fraction, this.strokePath);
            pathState.query(this.strokePath, this.tempPoly);
            if (NoteDocumentFactory.pathsIntersect(region, PolygonHullProducer.ConvexHull.hull(polyAtBegin, this.tempPoly))) {
                endIndex = middle.index;
                endOffset = middle.fraction;
                continue;
            }

            startIndex = middle.index;
            startOffset = middle.fraction;
        }

        return new PathPosition(startOffset, startIndex);
    }

    /**
     * Attaches the producer, sets the brush as the query's source and resets the query. Size,
     * rotation and the scale and offset triples are assigned after that reset, so the reset cannot
     * clear them. closed is stored as renderer.initialized.
     */
    public final void configure(Entity stroke, boolean closed) {
        Intrinsics.checkNotNullParameter(stroke, "stroke");
        pathState.attach(this.renderer);
        ColorComponents colors = stroke.getColorComponents();
        SpatialQuery query = pathState;
        query.source = stroke.getBrush();
        query.reset();

        pathState.size = colors.getSize();
        pathState.extra = colors.getRotation();
        query = pathState;
        Triple<Float, Float, Float> primary = new Triple<>(colors.getScaleX(), colors.getScaleY(), colors.getScaleZ());
        query.getClass();
        query.primaryTriple = primary;
        query = pathState;
        Triple<Float, Float, Float> alternate = new Triple<>(colors.getOffsetX(), colors.getOffsetY(), colors.getOffsetZ());
        query.getClass();
        query.altTriple = alternate;
        renderer.initialized = closed;
    }
}
