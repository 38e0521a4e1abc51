/*
 * Callback that splits a straight segment from (x0, y0) to (x1, y1) when a check reports true. It
 * calls CurveSampler.splitSegment on each half around the point (xm, ym), passing the scale and
 * style along unchanged. Between the two calls it adds ym to path.sampleTimes.
 */
package app.curve;

import app.geometry.Vector4;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SegmentEmitter extends Lambda<Unit> implements Function3<Boolean, Float, Float, Unit> {
    public final CurveSampler path;
    public final float x0, y0, x1, y1, scale;
    public final Vector4 style;

    /**
     * The parameter order differs from the field order: scale comes third and path last, so
     * callers must pass arguments in this order.
     */
    public SegmentEmitter(float x0, float y0, float scale, float x1, float y1, Vector4 style, CurveSampler path) {
        super(3);
        this.path = path;
        this.x0 = x0;
        this.y0 = y0;
        this.style = style;
        this.scale = scale;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public Unit invoke(Boolean used, Float xm, Float ym) {
        if (used) {
            // The left half is split first, so anything it adds lands before ym.
            CurveSampler.splitSegment(this.x0, this.y0, xm,      ym,     this.scale, this.style, this.path);
            this.path.sampleTimes.add(ym);
            CurveSampler.splitSegment(xm,      ym,     this.x1, this.y1, this.scale, this.style, this.path);
        }
        return Unit.INSTANCE;
    }
}
