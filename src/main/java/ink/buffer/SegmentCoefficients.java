package ink.buffer;

import app.geometry.Vector4;
import app.ink.spline.FloatList;

/**
 * The cubic coefficients of one spline segment, one Vector4 per point channel. Each holds a, b, c,
 * d of a + b·t + c·t² + d·t³ in x, y, z, w.
 */
public final class SegmentCoefficients {
    public final Vector4[] array;

    public SegmentCoefficients(int channels) {
        this.array = new Vector4[channels];
        for (int i = 0; i < channels; i++) {
            this.array[i] = new Vector4();
        }
    }

    /**
     * Loads the Catmull-Rom segment that runs from point index + 1 to point index + 2, using the
     * points index to index + 3 of the interleaved path (array.length floats per point).
     */
    public final void load(FloatList path, int index) {
        int stride = this.array.length;
        int base = index * stride;
        for (int channel = 0; channel < stride; channel++) {
            float p0 = path.get(base + channel);
            float p1 = path.get(base + stride + channel);
            float p2 = path.get(base + 2 * stride + channel);
            float p3 = path.get(base + 3 * stride + channel);
            Vector4 c = this.array[channel];
            c.x = p1;
            c.y = 0.5f * (p2 - p0);
            c.z = 0.5f * (2.0f * p0 - 5.0f * p1 + 4.0f * p2 - p3);
            c.w = 0.5f * (3.0f * p1 - p0 - 3.0f * p2 + p3);
        }
    }
}
