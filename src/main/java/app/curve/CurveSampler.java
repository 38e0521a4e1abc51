/*
 * Chooses the parameter values at which one cubic path segment is sampled and collects them in the
 * sorted set sampleTimes. sample() stores the layout and coefficients, evaluates the position
 * cubics at the range ends, and passes them to checkMidpointSplit for 2D or checkCubicSplit for
 * 3D. Each of these compares the curve's parameter midpoint with the chord and hands the split
 * decision to a callback. The size channel goes through SegmentMath.checkSplitError and the split
 * callback classes, which recurse and add midpoints. sample() then adds the start, end and
 * rotation points. applyResult records the last emitted values and sets lastSplitTime, which the
 * next sample() call reads.
 */
package app.curve;

import app.geometry.Vector4;
import app.ink2.PathPositions;
import app.ink.spline.FloatList;

import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Picks the parameter values at which a cubic path segment is sampled, splitting it until the
 * sampled points stay within the configured thresholds.
 */
public final class CurveSampler {
    /**
     * Written by applyResult. startX, startY and controlX hold the last emitted x, y and extra
     * values. endY holds its size, or 1 with no size channel. controlY holds its rotation, or 0
     * with no rotation channel. endX holds the greatest sample time of that call.
     */
    public float startX;
    public float startY;
    public float controlX;
    public float endX;
    public float endY;
    public float controlY;
    /**
     * Only sample() changes these, and it only adds to them: squared position deviation into
     * totalDist and absolute size deviation into totalDistY. Each sample() call compares them with
     * toleranceDist2 and thresholdDistX.
     */
    public float totalDist;
    public float totalDistY;
    /**
     * Stays negative until applyResult copies time into it. While negative, sample() always adds
     * the start and takes the previous rotation from the cubic itself.
     */
    public float lastSplitTime = -1.0F;
    /**
     * sample() increments this before using it, so the first call runs with time 0.
     */
    public float time = -1.0F;
    /**
     * Indexed through the pathLayout fields; each Vector4 holds a cubic as x + y*t + z*t^2 +
     * w*t^3.
     */
    public List<Vector4> coefficients = EmptyList.INSTANCE;
    /**
     * Being a TreeSet, it keeps times in ascending order and a time added twice is stored once.
     */
    public final TreeSet<Float> sampleTimes;
    public PathPositions pathLayout;
    /**
     * thresholdDistX is the absolute tolerance for the size channel, toleranceDist2 is a squared
     * distance, and thresholdDist2lax is a per-axis absolute offset limit.
     */
    public float thresholdDistX;
    public float toleranceDist2;
    public float thresholdDist2lax;

    static {
        new SegmentMath();
    }

    /**
     * Starts with an empty sample set and a fresh layout. A toleranceDist2 of 0.0225 allows a
     * chord deviation of 0.15 units, because 0.15 * 0.15 = 0.0225.
     */
    public CurveSampler() {
        Float[] elements = new Float[0];
        TreeSet<Float> set = new TreeSet<>();
        ArraysKt.toCollection(elements, set);
        sampleTimes = set;
        pathLayout = new PathPositions();
        thresholdDistX = 0.15F;
        toleranceDist2 = 0.0225F;
        thresholdDist2lax = 1.5F;
    }

    /**
     * Runs the scalar midpoint test on [startTime, endTime] and passes the result to a
     * SegmentEmitter built from the same values. Here tolerance comes before coefs, while
     * checkSplitError takes them in the opposite order.
     */
    public static final void splitSegment(float startValue, float startTime, float endValue, float endTime,
            float tolerance, Vector4 coefs, CurveSampler sampler) {
        SegmentMath.checkSplitError(startValue, startTime, endValue, endTime, coefs, tolerance,
                new SegmentEmitter(startValue, startTime, tolerance, endValue, endTime, coefs, sampler));
    }

    /**
     * The endpoints must be the curve's x and y at t0 and t1, because checkMidpointSplit compares
     * them against the curve at the midpoint.
     */
    public static final void splitBetween(CurveSampler sampler, float x0, float y0, float t0, float x1, float y1,
            float t1) {
        sampler.checkMidpointSplit(x0, y0, t0, x1, y1, t1, new EmitLine(sampler, x0, y0, t0, x1, y1, t1));
    }

    public static final void splitRange(CurveSampler sampler, float x0, float y0, float z0, float t0, float x1,
            float y1, float z1, float t1) {
        sampler.checkCubicSplit(x0, y0, z0, t0, x1, y1, z1, t1,
                new EmitCubic(sampler, x0, y0, z0, t0, x1, y1, z1, t1));
    }

    /**
     * Requires coefficients to contain every index that pathLayout names: x, y, and extra, size or
     * rotation whenever those are not -1. An unclamped side widens the range to 0 or 1.
     */
    public final void sample(boolean clampStart, boolean clampEnd, float start, float end, PathPositions pathLayoutC,
            List<Vector4> coefficients) {
        pathLayout = pathLayoutC;
        this.coefficients = coefficients;
        time += 1.0F;
        if (!clampStart) {
            start = 0.0F;
        }
        if (!clampEnd) {
            end = 1.0F;
        }
        // Cleared first so that times from the previous call do not mix into this one.
        sampleTimes.clear();
        PathPositions layout = pathLayout;
        // An extra index of -1 selects the 2D path. Otherwise a third channel joins the distance
        // test.
        if (layout.extra == -1) {
            Vector4 xCoefs = this.coefficients.get(layout.x);
            Vector4 yCoefs = this.coefficients.get(pathLayout.y);
            float x0 = CubicEvaluator.evaluate(xCoefs, start);
            float y0 = CubicEvaluator.evaluate(yCoefs, start);
            float x1 = CubicEvaluator.evaluate(xCoefs, end);
            float y1 = CubicEvaluator.evaluate(yCoefs, end);
            checkMidpointSplit(x0, y0, start, x1, y1, end, new BisectCurve(this, x0, y0, start, x1, y1, end));
        } else {
            Vector4 xCoefs = this.coefficients.get(layout.x);
            Vector4 yCoefs = this.coefficients.get(pathLayout.y);
            Vector4 zCoefs = this.coefficients.get(pathLayout.extra);
            float x0 = CubicEvaluator.evaluate(xCoefs, start);
            float y0 = CubicEvaluator.evaluate(yCoefs, start);
            float z0 = CubicEvaluator.evaluate(zCoefs, start);
            float x1 = CubicEvaluator.evaluate(xCoefs, end);
            float y1 = CubicEvaluator.evaluate(yCoefs, end);
            float z1 = CubicEvaluator.evaluate(zCoefs, end);
            checkCubicSplit(x0, y0, z0, start, x1, y1, z1, end,
                    new BisectCubic(this, x0, y0, z0, start, x1, y1, z1, end));
        }
        // Size values at the range ends use the same cubic as CubicEvaluator, written inline.
        // SplitRecursionCallback adds midpoints wherever the size departs from a straight line by
        // more than thresholdDistX.
        int sizeIndex = pathLayout.size;
        if (sizeIndex != -1) {
            Vector4 sizeCoefs = this.coefficients.get(sizeIndex);
            float tolerance = thresholdDistX;
            float a = sizeCoefs.x;
            float b = sizeCoefs.y;
            float c = sizeCoefs.z;
            float d = sizeCoefs.w;
            float startValue = d * start * start * start + (c * start * start + (b * start + a));
            float endValue = d * end * end * end + (c * end * end + (b * end + a));
            SegmentMath.checkSplitError(startValue, start, endValue, end, sizeCoefs, tolerance,
                    new SplitRecursionCallback(startValue, start, tolerance, endValue, end, sizeCoefs, this));
        }
        float previousSplitTime = lastSplitTime;
        int i = 0;
        boolean addStart;
        if (!(previousSplitTime < 0.0F)) {
            // Last sample of the previous call, shifted into this call's parameter range.
            float previousTime = endX - (time - previousSplitTime);
            Number number;
            // lastTime is the greatest time chosen so far in this call, or 1 when none has been
            // added.
            if (sampleTimes.size() > 0) {
                number = CollectionsKt.last(sampleTimes);
            } else {
                number = 1.0F;
            }
            if (number != null) {
                float lastTime = number.floatValue();
                PathPositions currentLayout = pathLayout;
                float deviation;
                if (currentLayout.extra == -1) {
                    float previousX = startX;
                    float previousY = startY;
                    Vector4 xCoefs = this.coefficients.get(currentLayout.x);
                    Vector4 yCoefs = this.coefficients.get(pathLayout.y);
                    // Squared distance of the curve point at t = 0 from the segment that runs from
                    // the previously emitted point to the curve point at lastTime.
                    deviation = SegmentMath.squaredDistanceToSegment(previousX, previousY,
                            CubicEvaluator.evaluate(xCoefs, lastTime), CubicEvaluator.evaluate(yCoefs, lastTime),
                            CubicEvaluator.evaluate(xCoefs, 0.0F), CubicEvaluator.evaluate(yCoefs, 0.0F));
                } else {
                    float previousX = startX;
                    float previousY = startY;
                    float previousZ = controlX;
                    Vector4 xCoefs = this.coefficients.get(currentLayout.x);
                    Vector4 yCoefs = this.coefficients.get(pathLayout.y);
                    Vector4 zCoefs = this.coefficients.get(pathLayout.extra);
                    deviation = SegmentMath.squaredDistanceToPoint(previousX, previousY, previousZ,
                            CubicEvaluator.evaluate(xCoefs, lastTime), CubicEvaluator.evaluate(yCoefs, lastTime),
                            CubicEvaluator.evaluate(zCoefs, lastTime), CubicEvaluator.evaluate(xCoefs, 0.0F),
                            CubicEvaluator.evaluate(yCoefs, 0.0F), CubicEvaluator.evaluate(zCoefs, 0.0F));
                }
                float distance = totalDist;
                totalDist = Math.abs(deviation) + distance;
                int currentSizeIndex = pathLayout.size;
                if (currentSizeIndex != -1) {
                    Vector4 sizeCoefs = this.coefficients.get(currentSizeIndex);
                    float previousSize = endY;
                    float a = sizeCoefs.x;
                    float b = sizeCoefs.y;
                    float c = sizeCoefs.z;
                    float d = sizeCoefs.w;
                    // Size at t = 0 against the linear interpolation between the previous and the last sample.
                    float sizeDeviation = Math.abs(d * 0.0F * 0.0F * 0.0F + (c * 0.0F * 0.0F + (b * 0.0F + a))
                            - ((d * lastTime * lastTime * lastTime + (c * lastTime * lastTime + (b * lastTime + a))
                                    - previousSize) * (0.0F - previousTime) / (lastTime - previousTime) + previousSize));
                    float distanceY = totalDistY;
                    totalDistY = Math.abs(sizeDeviation) + distanceY;
                }
            }
            // The start is added only once the accumulated drift exceeds either tolerance. Below
            // both, it is skipped and the totals keep growing over the following calls.
            if (!(totalDist > toleranceDist2) && !(totalDistY > thresholdDistX)) {
                addStart = false;
            } else {
                addStart = true;
            }
        } else {
            addStart = true;
        }
        if (addStart) {
            sampleTimes.add(start);
        }
        // The end is added only when clamped. An unclamped end of 1 is not added here.
        if (clampEnd) {
            sampleTimes.add(end);
        }
        int rotationIndex = pathLayout.rotation;
        if (rotationIndex != -1) {
            Vector4 rotationCoefs = this.coefficients.get(rotationIndex);
            float previousRotation = controlY;
            // Without a previous call, the reference is the rotation at start, so the first
            // checked point (t = start) never differs from it.
            if (lastSplitTime < 0.0F) {
                float a = rotationCoefs.x;
                float linear = rotationCoefs.y * start + a;
                previousRotation = rotationCoefs.z * start * start + linear + rotationCoefs.w * start * start * start;
            }
            // Check the rotation at five evenly spaced points between start and end.
            float step = (end - start) * 0.25F;
            while (true) {
                int next = i + 1;
                float t = i * step + start;
                float a = rotationCoefs.x;
                float linear = rotationCoefs.y * t + a;
                float quadratic = rotationCoefs.z * t * t + linear;
                float rotation = rotationCoefs.w * t * t * t + quadratic;
                // previousRotation moves only when a point is added, so small changes build up
                // until they exceed 0.06 in total.
                if (Math.abs(rotation - previousRotation) > 0.06F) {
                    sampleTimes.add(t);
                    previousRotation = rotation;
                }
                // The loop returns after the pass with i = 3, so t takes start, start + step,
                // start + 2*step and start + 3*step. For [0, 1] that is 0, 0.25, 0.5 and 0.75. The
                // return also ends sample(), so this block must stay last.
                if (next > 3) {
                    return;
                }
                i = next;
            }
        }
    }

    /**
     * The newest sample sits in the last outputLayout.length entries of result. For example, with
     * size 12 and length 4 the offset is 8, and an x index of 0 reads result.get(8). Channels
     * marked -1 get the defaults 0, 1 and 0.
     */
    public final void applyResult(FloatList result, PathPositions outputLayout) {
        int offset = result.size - outputLayout.length;
        startX = result.get(outputLayout.x + offset);
        startY = result.get(outputLayout.y + offset);
        int extraIndex = outputLayout.extra;
        controlX = extraIndex == -1 ? 0.0F : result.get(extraIndex + offset);
        int sizeIndex = outputLayout.size;
        endY = sizeIndex == -1 ? 1.0F : result.get(sizeIndex + offset);
        int rotationIndex = outputLayout.rotation;
        controlY = rotationIndex == -1 ? 0.0F : result.get(offset + rotationIndex);
        Float lastSample = CollectionsKt.lastOrNull(sampleTimes);
        endX = lastSample != null ? lastSample.floatValue() : 0.0F;
        // Lets the next sample() call measure drift from this point. Until this runs,
        // lastSplitTime stays negative.
        lastSplitTime = time;
    }

    /**
     * Splits when the midpoint's squared distance to the chord exceeds toleranceDist2, or when its
     * offset on either axis from the chord midpoint exceeds thresholdDist2lax. The callback
     * receives (split, midX, midY, midTime).
     */
    public final void checkMidpointSplit(float x0, float y0, float t0, float x1, float y1, float t1,
            Function4<? super Boolean, ? super Float, ? super Float, ? super Float, Unit> callback) {
        float midTime = (t0 + t1) * 0.5F;
        Vector4 xCoefs = coefficients.get(pathLayout.x);
        float xConstant = xCoefs.x;
        float xLinear = xCoefs.y * midTime + xConstant;
        float xQuadratic = xCoefs.z * midTime * midTime + xLinear;
        float midX = xCoefs.w * midTime * midTime * midTime + xQuadratic;
        Vector4 yCoefs = coefficients.get(pathLayout.y);
        float yConstant = yCoefs.x;
        float yLinear = yCoefs.y * midTime + yConstant;
        float yQuadratic = yCoefs.z * midTime * midTime + yLinear;
        float midY = yCoefs.w * midTime * midTime * midTime + yQuadratic;
        float deviation = SegmentMath.squaredDistanceToSegment(x0, y0, x1, y1, midX, midY);
        // These offsets catch a point that lies on the chord but far from its middle. On chord
        // (0,0)-(4,0), a midpoint at (3.6, 0) has distance 0 but offsetX 1.6 > 1.5, so it splits.
        float offsetX = Math.abs(midX - (x0 + x1) * 0.5F);
        float offsetY = Math.abs(midY - (y0 + y1) * 0.5F);
        boolean split;
        if (!(deviation > toleranceDist2)) {
            float limit = thresholdDist2lax;
            if (!(offsetX > limit) && !(offsetY > limit)) {
                split = false;
            } else {
                split = true;
            }
        } else {
            split = true;
        }
        callback.invoke(split, midX, midY, midTime);
    }

    /**
     * Same test as checkMidpointSplit, with the extra channel as a third axis. pathLayout.extra
     * must be a valid index.
     */
    public final void checkCubicSplit(float x0, float y0, float z0, float t0, float x1, float y1, float z1, float t1,
            Function5<? super Boolean, ? super Float, ? super Float, ? super Float, ? super Float, Unit> callback) {
        float midTime = (t0 + t1) * 0.5F;
        float midX = CubicEvaluator.evaluate(coefficients.get(pathLayout.x), midTime);
        float midY = CubicEvaluator.evaluate(coefficients.get(pathLayout.y), midTime);
        float midZ = CubicEvaluator.evaluate(coefficients.get(pathLayout.extra), midTime);
        float deviation = SegmentMath.squaredDistanceToPoint(x0, y0, z0, x1, y1, z1, midX, midY, midZ);
        float offsetX = Math.abs(midX - (x0 + x1) * 0.5F);
        float offsetY = Math.abs(midY - (y0 + y1) * 0.5F);
        float offsetZ = Math.abs(midZ - (z0 + z1) * 0.5F);
        boolean split;
        if (!(deviation > toleranceDist2)) {
            float limit = thresholdDist2lax;
            if (!(offsetX > limit) && !(offsetY > limit) && !(offsetZ > limit)) {
                split = false;
            } else {
                split = true;
            }
        } else {
            split = true;
        }
        callback.invoke(split, midX, midY, midZ, midTime);
    }

    /**
     * The constant term comes first: x is the constant and w multiplies t^3.
     */
    public static final class CubicEvaluator {
        /** Evaluates x + y*t + z*t^2 + w*t^3. */
        public static float evaluate(Vector4 coefs, float t) {
            float constant = coefs.x;
            float linear = coefs.y * t + constant;
            float quadratic = coefs.z * t * t + linear;
            return coefs.w * t * t * t + quadratic;
        }
    }

    public static final class SegmentMath {
        /** Squared distance from (px, py) to the segment from (x1, y1) to (x2, y2). */
        public static final float squaredDistanceToSegment(float x1, float y1, float x2, float y2, float px, float py) {
            float dx = x1 - x2;
            float dy = y1 - y2;
            float lengthSquared = dy * dy + dx * dx;
            float offsetX;
            float offsetY;
            // A segment of zero length falls back to the distance from its single point.
            if (lengthSquared == 0.0F) {
                offsetX = px - x1;
                offsetY = py - y1;
            } else {
                float segmentX = x2 - x1;
                float segmentY = y2 - y1;
                // The projection is clamped to [0, 1] so the nearest point stays on the segment.
                // Example: for segment (0,0)-(2,0) and point (3,1), the projection is 1.5, clamped
                // to 1, the offset is (1,1), and the result is 2.
                float projection = Math.max(0.0F,
                        Math.min(1.0F, ((py - y1) * segmentY + (px - x1) * segmentX) / lengthSquared));
                offsetX = px - (segmentX * projection + x1);
                offsetY = py - (projection * segmentY + y1);
            }
            return offsetY * offsetY + offsetX * offsetX;
        }

        /** Squared distance from (px, py, pz) to the segment from (x1, y1, z1) to (x2, y2, z2). */
        public static final float squaredDistanceToPoint(float x1, float y1, float z1, float x2, float y2, float z2,
                float px, float py, float pz) {
            float dx = x1 - x2;
            float dy = y1 - y2;
            float dz = z1 - z2;
            float lengthSquared = dz * dz + (dy * dy + dx * dx);
            float offsetX;
            float offsetY;
            float offsetZ;
            // Same zero-length fallback and clamped projection as the 2D version, with a z term.
            if (lengthSquared == 0.0F) {
                offsetX = px - x1;
                offsetY = py - y1;
                offsetZ = pz - z1;
            } else {
                float segmentX = x2 - x1;
                float segmentY = y2 - y1;
                float segmentZ = z2 - z1;
                float projection = Math.max(0.0F, Math.min(1.0F,
                        ((pz - z1) * segmentZ + ((py - y1) * segmentY + (px - x1) * segmentX)) / lengthSquared));
                offsetX = px - (segmentX * projection + x1);
                offsetY = py - (segmentY * projection + y1);
                offsetZ = pz - (projection * segmentZ + z1);
            }
            return offsetZ * offsetZ + (offsetY * offsetY + offsetX * offsetX);
        }

        /**
         * Evaluates the cubic at the middle of [startTime, endTime] and reports whether it deviates from the
         * straight line between the end values by more than the tolerance.
         */
        public static final void checkSplitError(float startValue, float startTime, float endValue, float endTime,
                Vector4 coefs, float tolerance, Function3<? super Boolean, ? super Float, ? super Float, Unit> callback) {
            // Compares absolute, not squared, deviation. Example: with coefs (0, 0, 1, 0), i.e.
            // t^2, on [0, 1], the midpoint value is 0.25 against a chord midpoint of 0.5, a
            // deviation of 0.25 > 0.15, so the callback gets true.
            float midTime = (startTime + endTime) * 0.5F;
            float constant = coefs.x;
            float linear = coefs.y * midTime + constant;
            float quadratic = coefs.z * midTime * midTime + linear;
            float midValue = coefs.w * midTime * midTime * midTime + quadratic;
            callback.invoke(Math.abs(midValue - (startValue + endValue) * 0.5F) > tolerance, midValue, midTime);
        }
    }
}
