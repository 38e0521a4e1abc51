/*
 * Moves a point between the square and the disc in place, inside a two-element array. mapForward
 * applies the formula in the class comment, and mapInverse undoes it in closed form. Each call
 * overwrites the public fields, so they hold only the latest call's values, and x holds the
 * forward output or the inverse input.
 */
package app.math.transform;

/**
 * Maps (x, y) to (x * sqrt(1 - y^2 / 2), y * sqrt(1 - x^2 / 2)), with the matching inverse.
 */
public final class HyperbolicMapper implements VectorMapper {

    /**
     * Equals 2·√2 ≈ 2.8284, the weight each coordinate gets inside the inverse's square roots.
     */
    public final float scale = MathHelper.sqrt(2.0f) * 2.0f;
    public float x;

    public float fwdX;
    public float fwdY;

    public float sumA;
    public float diffA;
    public float sumB;
    public float diffB;

    public float outX;

    @Override
    public void mapForward(float[] vector) {
        fwdX = vector[0];
        fwdY = vector[1];
        x = fwdX * MathHelper.sqrt(1f - (fwdY * fwdY) / 2f);
        float outY = fwdY * MathHelper.sqrt(1f - (fwdX * fwdX) / 2f);
        vector[0] = x;
        vector[1] = outY;
    }

    @Override
    public void mapInverse(float[] vector) {
        x = vector[0];
        float y = vector[1];

        float xx = x * x;
        float yy = y * y;
        float baseX = xx + 2 - yy;
        float baseY = 2 - xx + yy;
        float scaledX = x * scale;
        float scaledY = y * scale;
        sumA = scaledX + baseX;
        diffA = baseX - scaledX;
        sumB = scaledY + baseY;
        diffB = baseY - scaledY;

        // treat rounding residue as zero
        if (Math.abs(diffA) < (1f / 10000000f)) diffA = 0f;
        if (Math.abs(diffB) < (1f / 10000000f)) diffB = 0f;

        // Example: the forward image of (1, 1) is (0.7071, 0.7071), which gives baseX = 2, scaledX
        // = 2, sumA = 4 and diffA = 0, so outX = 0.5·2 − 0 = 1. If diffA were not zeroed above, a
        // tiny negative residue would make this square root NaN.
        outX = (0.5f * MathHelper.sqrt(sumA)) - (0.5f * MathHelper.sqrt(diffA));
        float outY = (0.5f * MathHelper.sqrt(sumB)) - (0.5f * MathHelper.sqrt(diffB));

        vector[0] = outX;
        vector[1] = outY;
    }
}
