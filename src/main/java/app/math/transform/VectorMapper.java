package app.math.transform;

public interface VectorMapper {
    final class MathHelper {
        /**
         * Float wrapper around Math.sqrt. A negative input yields NaN.
         */
        public static float sqrt(float value) {
            return (float) Math.sqrt(value);
        }
    }

    // Transform input vector to output vector (forward, modifies vector in place)
    void mapForward(float[] vector);
    // Transform output vector back to input vector (inverse, modifies vector in place)
    void mapInverse(float[] vector);
}
