package app.ink.spline;

import app.identity.EntityId;
import kotlin.jvm.internal.Intrinsics;

/**
 * A stroke's Catmull-Rom control points with the parameter range drawn from them. The points are
 * interleaved in path; path.index is the layout mask telling which PathPoint.Property channels each
 * point holds (bit n set for the property of ordinal n), so a point takes bitCount(mask) floats. ts
 * is where drawing starts in the first segment and tf where it ends in the last, both from 0 to 1.
 */
public final class Spline {
    public IndexedFloatList path;
    public float ts;
    public float tf;
    public EntityId id;

    public Spline() {
        this(new IndexedFloatList(), 0.0f, 1.0f, null);
    }

    public Spline(IndexedFloatList path, float ts, float tf, EntityId id) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.ts = ts;
        this.tf = tf;
        this.id = id;
    }

    public static final class SplineFactory {
        /**
         * Wraps the given points; the list is kept, not copied.
         */
        public static Spline create(IndexedFloatList data, float ts, float tf, EntityId id) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new Spline(data, ts, tf, id);
        }
    }

    /**
     * A copy with its own point list; later changes to either spline do not show in the other.
     */
    public final Spline copy() {
        return new Spline(new IndexedFloatList(this.path), this.ts, this.tf, this.id);
    }

    /**
     * Empties the points and sets the full parameter range again. The layout mask is kept.
     */
    public final void reset() {
        this.path.size = 0;
        this.ts = 0.0f;
        this.tf = 1.0f;
    }

    /**
     * Moves every point in place: x and y are scaled, turned by rotation radians around
     * (pivotX, pivotY) and then moved by (translateX, translateY). The size channel is scaled by
     * sizeScale and the rotation channel gains rotation. Channels missing from the layout are left
     * alone.
     */
    public final void transform(float scaleX, float scaleY, float sizeScale, float translateX, float translateY,
                                float rotation, float pivotX, float pivotY) {
        int mask = this.path.index;
        int stride = Integer.bitCount(mask);
        if (stride == 0) {
            return;
        }
        int xIndex = channelIndex(mask, PathPoint.Property.X);
        int yIndex = channelIndex(mask, PathPoint.Property.Y);
        int sizeIndex = channelIndex(mask, PathPoint.Property.SIZE);
        int rotationIndex = channelIndex(mask, PathPoint.Property.ROTATION);
        float cos = (float) Math.cos(rotation);
        float sin = (float) Math.sin(rotation);
        for (int i = 0; i + stride <= this.path.size; i += stride) {
            if (xIndex != -1 && yIndex != -1) {
                float x = this.path.get(i + xIndex) * scaleX - pivotX;
                float y = this.path.get(i + yIndex) * scaleY - pivotY;
                this.path.set(pivotX + x * cos - y * sin + translateX, i + xIndex);
                this.path.set(pivotY + x * sin + y * cos + translateY, i + yIndex);
            }
            if (sizeIndex != -1) {
                this.path.set(this.path.get(i + sizeIndex) * sizeScale, i + sizeIndex);
            }
            if (rotationIndex != -1) {
                this.path.set(this.path.get(i + rotationIndex) + rotation, i + rotationIndex);
            }
        }
    }

    /**
     * Offset of the property inside a point, or -1 when the layout does not hold it.
     */
    private static int channelIndex(int mask, PathPoint.Property property) {
        int bit = 1 << property.ordinal();
        if ((mask & bit) == 0) {
            return -1;
        }
        return Integer.bitCount(mask & (bit - 1));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Spline)) {
            return false;
        }
        Spline that = (Spline) other;
        return this.path.index == that.path.index && Intrinsics.areEqual(this.path, that.path)
                && Float.compare(this.ts, that.ts) == 0 && Float.compare(this.tf, that.tf) == 0;
    }

    @Override
    public int hashCode() {
        int result = this.path.hashCode();
        result = 31 * result + this.path.index;
        result = 31 * result + Float.hashCode(this.ts);
        return 31 * result + Float.hashCode(this.tf);
    }
}
