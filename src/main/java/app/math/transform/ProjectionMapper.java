/*
 * Moves a point between the square and the disc along its ray from the origin, in place. Forward
 * shrinks the point so its length equals its larger absolute coordinate. Inverse stretches it so
 * its larger coordinate equals its length. Points within 1e-7 of an axis come back unchanged, and
 * the public fields keep the latest call's values.
 */
package app.math.transform;

public final class ProjectionMapper implements VectorMapper {

    public float x;
    public float y;
    public float scale;
    public float xx;
    public float yy;
    public float xxSq;
    public float yySq;
    public float outX;
    public float outY;
    public float radius;

    @Override
    public void mapForward(float[] vector) {
        x = vector[0];
        y = vector[1];
        if ((Math.abs(x) < (1f / 10000000f)) || (Math.abs(y) < (1f / 10000000f))) {
            outX = x;
            outY = y;
            vector[0] = outX;
            vector[1] = outY;
            return;
        }
        xx = x * x;
        yy = y * y;
        scale = 1f / MathHelper.sqrt(xx + yy);
        // scale by the magnitude of the larger coordinate
        float factor;
        if (xx > yy) {
            // x·signum(x) is |x|, so factor is max(|x|, |y|)/r, and on a tie either branch gives
            // the same value. Example: (1, 0.5) has r ≈ 1.118 and factor ≈ 0.894, so the output is
            // about (0.894, 0.447).
            factor = scale * (x * Math.signum(x));
        } else {
            factor = scale * (y * Math.signum(y));
        }
        outX = x * factor;
        outY = y * factor;

        vector[0] = outX;
        vector[1] = outY;
    }

    @Override
    public void mapInverse(float[] vector) {
        outX = vector[0];
        outY = vector[1];
        // Besides covering the axes, this guard keeps the origin from reaching 0/0 below.
        if ((Math.abs(outX) < (1f / 10000000f)) || (Math.abs(outY) < (1f / 10000000f))) {
            x = outX;
            y = outY;
            vector[0] = x;
            vector[1] = y;
            return;
        }
        xxSq = outX * outX;
        yySq = outY * outY;
        radius = MathHelper.sqrt(xxSq + yySq);
        // the larger coordinate takes the radius, the other keeps the ratio
        if (xxSq >= yySq) {
            x = radius * Math.signum(outX);
            // Continuing the example, radius = 1, so x = 1 and y = 0.447 / 0.894 = 0.5, which
            // recovers (1, 0.5).
            y = (x * outY) / outX;
        } else {
            y = radius * Math.signum(outY);
            x = (outX * y) / outY;
        }

        vector[0] = x;
        vector[1] = y;
    }

}
