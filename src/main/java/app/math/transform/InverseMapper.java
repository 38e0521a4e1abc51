/*
 * Moves a point between the square and the disc along its ray, in place. mapForward scales (x, y)
 * by √(r² − x²y²)/r, and mapInverse solves this back. A point within 1e-7 of either axis passes
 * through unchanged, which matches the formula there, and the public fields keep the latest call's
 * values.
 */
package app.math.transform;

public final class InverseMapper implements VectorMapper {

    public float x;
    public float y;
    public float outX;
    public float outY;
    public float r2;
    public float factor;
    public float sign;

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

        r2 = (x * x) + (y * y);
        // Example: (1, 1) gives r2 = 2 and factor = √(2 − 1) = 1, so the output is (0.7071,
        // 0.7071).
        factor = MathHelper.sqrt(r2 - ((x * x) * (y * y)));
        outX = x * factor * (1f / MathHelper.sqrt(r2));
        outY = y * factor * (1f / MathHelper.sqrt(r2));

        vector[0] = outX;
        vector[1] = outY;
    }

    @Override
    public void mapInverse(float[] vector) {
        outX = vector[0];
        outY = vector[1];
        // This shortcut also keeps the divisions by outY and outX below away from zero.
        if ((Math.abs(outX) < (1f / 10000000f)) || (Math.abs(outY) < (1f / 10000000f))) {
            x = outX;
            y = outY;
            vector[0] = x;
            vector[1] = y;
            return;
        }

        r2 = (outX * outX) + (outY * outY);
        float xy = outX * outY;
        factor = r2 * (r2 - (4f * xy * xy));
        sign = Math.signum(xy);
        // For (0.7071, 0.7071), r2 = 1, factor = 0 and sign = 1, so x = √0.5 / 0.7071 = 1.
        // Dividing by the other coordinate times signum(xy) restores each sign.
        x = MathHelper.sqrt((r2 - MathHelper.sqrt(factor)) / 2f) * (sign / outY);
        y = MathHelper.sqrt((r2 - MathHelper.sqrt(factor)) / 2f) * (sign / outX);

        vector[0] = x;
        vector[1] = y;

    }

}
