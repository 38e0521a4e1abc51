/*
 * Builds vector brush shapes and holds their vertex data. Factory turns a shape URI's query into
 * named parameters, generates a circle, ellipse or star outline from them, and createPolygon
 * checks a flat x,y list, then centers and scales it into DEFAULT_BOUNDS. A Brush is either 2D,
 * with indices null and vertices as x,y pairs, or 3D, with indices set and vertices as x,y,z
 * triples. isUnindexed reports which, and splitComponents, equals and hashCode branch on it. The
 * 2D constructor and createPolygon require a non-null source to be an absolute URI.
 */
package app.brush;

import app.geometry2.Bounds;

import app.ink.spline.FloatList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Brush {
    /**
     * A 1×1 box centered on the origin, the target every polygon from createPolygon is fitted
     * into.
     */
    public static final Bounds DEFAULT_BOUNDS;
    /**
     * Null for a 2D brush; isUnindexed tests exactly this.
     */
    public int[] indices;
    public final float scale;
    public final String source;
    /**
     * Flat coordinates: x,y pairs for a 2D brush, x,y,z triples for a 3D one.
     */
    public FloatList vertices;

    static {
        new Factory();
        DEFAULT_BOUNDS = new Bounds(-0.5f, -0.5f, 0.5f, 0.5f);
    }

    public static final class Factory {

        // Builds the outline of a shape URI such as will://brush/3.0/shape/Circle?precision=20&radius=1
        public static FloatList parseShapeUri(String uri) {
            // Everything before the first "?" is the shape key; with no "?" the query is empty and
            // every parameter keeps its default.
            List parts = StringsKt.split(uri, new String[]{"?"}, false, 0);
            String shape = (String) parts.get(0);
            Iterable pairs = StringsKt.split((CharSequence) (parts.size() > 1 ? (String) parts.get(1) : ""), new String[]{"&"}, false, 0);
            // Sized from the number of "&" pieces, but never below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap params = new LinkedHashMap(capacity);
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                // Pieces without "=" are skipped; for "a=b=c" only "b" is kept as the value, and a
                // repeated key keeps its last value.
                List keyValue = StringsKt.split((String) it.next(), new String[]{"="}, false, 0);
                if (keyValue.size() > 1) {
                    params.put((String) keyValue.get(0), (String) keyValue.get(1));
                }
            }
            // Shared default for the circle and ellipse; a value that does not parse as an int
            // leaves it at 20.
            int precision = 20;
            if (Intrinsics.areEqual(shape, "will://brush/3.0/shape/Circle")) {
                String precisionValue = (String) params.get("precision");
                if (precisionValue != null) {
                    Integer parsed = StringsKt.toIntOrNull(precisionValue);
                    if (parsed != null) {
                        precision = parsed;
                    }
                }
                float radius = 1.0f;
                String radiusValue = (String) params.get("radius");
                if (radiusValue != null) {
                    Float parsed = StringsKt.toFloatOrNull(radiusValue);
                    if (parsed != null) {
                        radius = parsed;
                    }
                }
                return createCircle(precision, radius);
            }
            if (Intrinsics.areEqual(shape, "will://brush/3.0/shape/Ellipse")) {
                String precisionValue = (String) params.get("precision");
                if (precisionValue != null) {
                    Integer parsed = StringsKt.toIntOrNull(precisionValue);
                    if (parsed != null) {
                        precision = parsed;
                    }
                }
                float radiusX = 1.0f;
                String radiusXValue = (String) params.get("radiusX");
                if (radiusXValue != null) {
                    Float parsed = StringsKt.toFloatOrNull(radiusXValue);
                    if (parsed != null) {
                        radiusX = parsed;
                    }
                }
                float radiusY = 0.5f;
                String radiusYValue = (String) params.get("radiusY");
                if (radiusYValue != null) {
                    Float parsed = StringsKt.toFloatOrNull(radiusYValue);
                    if (parsed != null) {
                        radiusY = parsed;
                    }
                }
                // Two floats per vertex. Example: precision 4 with the default radii gives angles
                // 0, π/2, π, 3π/2 and vertices (1,0), (≈0,0.5), (-1,≈0), (≈0,-0.5).
                FloatList floatList = new FloatList(precision * 2, false);
                double step = 6.283185307179586d / precision;
                if (precision > 0) {
                    for (int i = 0; i < precision; i++) {
                        double angle = step * i;
                        float x = (((float) Math.cos(angle)) * radiusX) + 0.0f;
                        float y = 0.0f + (((float) Math.sin(angle)) * radiusY);
                        floatList.add(x);
                        floatList.add(y);
                    }
                }
                return floatList;
            }
            // Any shape other than Circle, Ellipse or Star ends here with an exception naming the
            // shape part.
            if (!Intrinsics.areEqual(shape, "will://brush/3.0/shape/Star")) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown shape URI: ", shape));
            }
            // For a star, the "precision" key sets the number of tips, defaulting to 5.
            int points = 5;
            String precisionValue = (String) params.get("precision");
            if (precisionValue != null) {
                Integer parsed = StringsKt.toIntOrNull(precisionValue);
                if (parsed != null) {
                    points = parsed;
                }
            }
            float innerRadius = 0.5f;
            String innerRadiusValue = (String) params.get("innerRadius");
            if (innerRadiusValue != null) {
                Float parsed = StringsKt.toFloatOrNull(innerRadiusValue);
                if (parsed != null) {
                    innerRadius = parsed;
                }
            }
            float outerRadius = 1.0f;
            String outerRadiusValue = (String) params.get("outerRadius");
            if (outerRadiusValue != null) {
                Float parsed = StringsKt.toFloatOrNull(outerRadiusValue);
                if (parsed != null) {
                    outerRadius = parsed;
                }
            }
            // Each tip emits four floats, an outer and an inner vertex, so 5 tips give 20 floats
            // or 10 vertices.
            FloatList starList = new FloatList(points * 4, false);
            double step = 6.283185307179586d / points;
            if (points > 0) {
                int i = 0;
                while (true) {
                    // outer tip followed by the inner vertex half a step further
                    double angle = step * i;
                    double outer = outerRadius;
                    double outerX = Math.cos(angle) * outer;
                    double outerY = Math.sin(angle) * outer;
                    double inner = innerRadius;
                    double innerX = Math.cos((step / 2) + angle) * inner;
                    double innerY = inner * Math.sin(angle + (step / 2));
                    starList.add((float) outerX);
                    starList.add((float) outerY);
                    starList.add((float) innerX);
                    starList.add((float) innerY);
                    if (i + 1 >= points) {
                        break;
                    }
                    i++;
                }
            }
            return starList;
        }

        /**
         * precision vertices on a circle of the given radius around the origin, spaced 2π/precision
         * apart by increasing angle and starting at (radius, 0), as for the ellipse above.
         */
        public static FloatList createCircle(int precision, float radius) {
            FloatList floatList = new FloatList(precision * 2, false);
            // With precision 0 the step is infinite, but the loop never runs and an empty list is
            // returned.
            double step = 6.283185307179586d / precision;
            for (int i = 0; i < precision; i++) {
                double angle = step * i;
                floatList.add((((float) Math.cos(angle)) * radius) + 0.0f);
                floatList.add(0.0f + (((float) Math.sin(angle)) * radius));
            }
            return floatList;
        }

        public static Brush createDefaultPolygon(FloatList points, float scale, int mask) {
            // When bit 2 of mask is set, the passed scale is replaced by 0 before building the
            // polygon.
            if ((mask & 2) != 0) {
                scale = 0.0f;
            }
            return createPolygon(scale, points, null);
        }

        public static Brush createPolygon(float scale, FloatList points, String source) {
            // Sizes count floats, not vertices: 6 floats is the 3-vertex minimum and 256 floats
            // the 128-vertex maximum, and an odd count cannot form x,y pairs.
            if (points.size == 0 || points.size % 2 != 0) {
                throw new IllegalArgumentException("Invalid 2D vector brush configuration.".toString());
            }
            if (points.size > 256) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Number of polygon points cannot exceed ", Integer.valueOf(256)).toString());
            }
            if (points.size < 6) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Number of polygon points cannot be less than ", Integer.valueOf(6)).toString());
            }
            if (points.size % 2 != 0) {
                throw new IllegalArgumentException("Invalid 2D vector brush prototype configuration.".toString());
            }
            FloatList normalized = new FloatList(points);
            Bounds target = Brush.DEFAULT_BOUNDS;
            // Starting from inverted infinite bounds lets the first vertex set all four edges,
            // which later vertices then widen.
            Bounds bounds = new Bounds(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
            for (int i = 0; i < normalized.size; i += 2) {
                bounds.left = Math.min(bounds.left, normalized.get(i));
                bounds.top = Math.min(bounds.top, normalized.get(i + 1));
                bounds.right = Math.max(bounds.right, normalized.get(i));
                bounds.bottom = Math.max(bounds.bottom, normalized.get(i + 1));
            }
            float right = bounds.right;
            float left = bounds.left;
            float width = right - left;
            float bottom = bounds.bottom;
            float top = bounds.top;
            float height = bottom - top;
            // A width or height near zero would make the scale factor below huge or infinite, so
            // such outlines are refused.
            if (width < 1.0E-5f || height < 1.0E-5f) {
                throw new IllegalArgumentException(("Polygon dimensions are too small: " + bounds + '.').toString());
            }
            // center the polygon and scale it to fit DEFAULT_BOUNDS
            float offsetX = -(left + (0.5f * width));
            float offsetY = -(top + (0.5f * height));
            // The smaller of the two ratios keeps the aspect ratio. Example: a box from (0,0) to
            // (2,1) has offsets -1 and -0.5 and factor min(1/2, 1/1) = 0.5, so (2,1) becomes
            // (1,0.5) and then (0.5,0.25).
            float factor = Math.min((target.right - target.left) / width, (target.bottom - target.top) / height);
            // The rewrite is skipped when the outline is already centered and the factor is 1.
            if (offsetX != 0.0f || offsetY != 0.0f || factor != 1.0f) {
                for (int i = 0; i < normalized.size; i += 2) {
                    normalized.set(normalized.get(i) + offsetX, i);
                    int next = i + 1;
                    normalized.set(normalized.get(next) + offsetY, next);
                    normalized.set(normalized.get(i) * factor, i);
                    normalized.set(normalized.get(next) * factor, next);
                }
            }
            // URI.create throws on malformed syntax, which is caught, while a relative string such
            // as "brush.png" parses but is not absolute; both end in the exception below.
            if (source != null) {
                boolean absolute = false;
                try {
                    if (URI.create(source).isAbsolute()) {
                        absolute = true;
                    }
                } catch (Exception ignored) {
                    // a malformed URI leaves absolute false
                }
                if (!absolute) {
                    throw new IllegalArgumentException("The string " + source + " is not a well formed URI.");
                }
            }
            return new Brush(scale, normalized, source);
        }
    }

    /**
     * Builds a 2D brush, leaving indices null; it does not check the vertex count itself, leaving
     * that to createPolygon.
     */
    public Brush(float scale, FloatList vertices, String source) {
        this.vertices = new FloatList(vertices);
        this.scale = scale;
        if (source != null) {
            boolean absolute = false;
            try {
                if (URI.create(source).isAbsolute()) {
                    absolute = true;
                }
            } catch (Exception ignored) {
                // a malformed URI leaves absolute false
            }
            if (!absolute) {
                throw new IllegalArgumentException("The string " + source + " is not a well formed URI.");
            }
        }
        this.source = source;
    }

    /**
     * Builds a 3D brush; the vertex count must be a positive multiple of 3 and indices non-empty,
     * and source is stored without the URI check.
     */
    public Brush(FloatList vertices, int[] indices, float scale, String source) {
        if (vertices.size == 0 || vertices.size % 3 != 0 || vertices.size / 2 != indices.length || indices.length == 0) {
            throw new IllegalArgumentException("Invalid 3D vector brush configuration.");
        }
        this.vertices = new FloatList(vertices);
        this.indices = indices;
        this.scale = scale;
        this.source = source;
    }

    public final Triple<ArrayList<Float>, ArrayList<Float>, ArrayList<Float>> splitComponents() {
        // The stride is 2 for a 2D brush and 3 for a 3D one. Example: 2D vertices [1,2,3,4] give
        // xs [1,3], ys [2,4] and an empty zs.
        ArrayList<Float> xs = new ArrayList<>(this.vertices.size / (isUnindexed() ? 2 : 3));
        ArrayList<Float> ys = new ArrayList<>(this.vertices.size / (isUnindexed() ? 2 : 3));
        ArrayList<Float> zs = new ArrayList<>(isUnindexed() ? 0 : this.vertices.size / 3);
        for (int i = 0; i < this.vertices.size; i += isUnindexed() ? 2 : 3) {
            xs.add(Float.valueOf(this.vertices.get(i)));
            ys.add(Float.valueOf(this.vertices.get(i + 1)));
            if (!isUnindexed()) {
                zs.add(Float.valueOf(this.vertices.get(i + 2)));
            }
        }
        return new Triple<>(xs, ys, zs);
    }

    @Override
    public final boolean equals(Object obj) {
        // A 2D and a 3D brush are never equal; indices are compared by content, and only for 3D
        // brushes.
        if (obj instanceof Brush && isUnindexed() == ((Brush) obj).isUnindexed()) {
            boolean sameShape;
            if (isUnindexed()) {
                sameShape = Intrinsics.areEqual(this.vertices, ((Brush) obj).vertices);
            } else {
                sameShape = Intrinsics.areEqual(this.vertices, ((Brush) obj).vertices) && Arrays.equals(this.indices, ((Brush) obj).indices);
            }
            return sameShape && this.scale == ((Brush) obj).scale && Intrinsics.areEqual(this.source, ((Brush) obj).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds vertices, then indices for 3D brushes only, then scale and source with multiplier
        // 17; a null source adds 0, mirroring what equals compares.
        int hash = this.vertices.hashCode();
        if (!isUnindexed()) {
            hash = (hash * 17) + Arrays.hashCode(this.indices);
        }
        int combined = (Float.hashCode(this.scale) + hash * 17) * 17;
        String source = this.source;
        return combined + (source != null ? source.hashCode() : 0);
    }

    /**
     * Null indices mark a 2D brush, which every branch on vertex stride in this class relies on.
     */
    public final boolean isUnindexed() {
        return this.indices == null;
    }
}
