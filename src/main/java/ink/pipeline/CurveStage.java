/*
 * Base for a stroke stage that turns splines into indexed float lists. updateLayout reads the
 * layout id of incoming splines, fills the channel slots of the input and output layouts, and
 * sizes the segment coefficient buffer. evaluate then reads that buffer as one cubic per entry at
 * a given factor. The first nonzero layout id fixes both layouts for the life of the object, and
 * with extendedChannels the output id carries two flags beyond the input id.
 */
package ink.pipeline;

import app.geometry.Vector4;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.ink.spline.Spline;
import app.ink2.PathPositions;
import app.ink2.StrokeProcessor;
import ink.buffer.SegmentCoefficients;
import java.util.ArrayList;

public abstract class CurveStage extends StrokeProcessor<Spline, IndexedFloatList> {
    public ArrayList<PathPosition> pendingPaths;
    public boolean initialized;
    public boolean extendedChannels;
    /**
     * Channel slots of an input point, filled once by updateLayout; a pathId of 0 means no layout
     * has been taken yet.
     */
    public PathPositions inputLayout = new PathPositions();
    public PathPositions outputLayout = new PathPositions();
    public SegmentCoefficients coefficients;

    public CurveStage(boolean extendedChannels, boolean enabled) {
        super(new IndexedFloatList(), enabled);
        this.extendedChannels = extendedChannels;
        this.pendingPaths = new ArrayList<>();
    }

    public final void updateLayout(Spline added, Spline predicted) {
        int layout;
        // The added and predicted splines must agree on the layout id. A null spline contributes
        // nothing, and when both are null the id is 0 and the call returns without changing
        // anything.
        if (added != null) {
            if (predicted != null && added.path.index != predicted.path.index) {
                throw new IllegalArgumentException("Added and predicted paths must have the same layout.");
            }

            layout = added.path.index;
        } else if (predicted != null) {
            layout = predicted.path.index;
        } else {
            layout = 0;
        }

        if (layout == 0) {
            return;
        }

        PathPositions currentInput = this.inputLayout;
        // Only the first nonzero id configures the layouts; the same id again is a no-op, and a
        // different one afterwards throws.
        if (layout != currentInput.pathId) {
            if (currentInput.pathId != 0) {
                throw sneakyThrow(new Exception("Path layout mismatch."));
            }

            // Set up input layout
            PathPositions inputLayout = this.inputLayout;
            inputLayout.pathId = layout;
            inputLayout.length = NoteUtils.bitCount(layout);
            inputLayout.x = NoteUtils.getFlagIndex(layout, PathPoint.Property.X);
            inputLayout.y = NoteUtils.getFlagIndex(layout, PathPoint.Property.Y);
            inputLayout.extra = NoteUtils.getFlagIndex(layout, PathPoint.Property.Z);
            inputLayout.size = NoteUtils.getFlagIndex(layout, PathPoint.Property.SIZE);
            inputLayout.rotation = NoteUtils.getFlagIndex(layout, PathPoint.Property.ROTATION);

            // Rejects any layout whose first two point values are not X then Y.
            if (inputLayout.x != 0 || inputLayout.y != 1) {
                throw sneakyThrow(new Exception("The path must contain X and Y positions."));
            }

            // The coefficient buffer is sized from the input point length, not the output one.
            this.coefficients = new SegmentCoefficients(this.inputLayout.length);
            int outputId = this.inputLayout.pathId;
            // Extend the output layout with two extra channels
            if (this.extendedChannels) {
                // The two added flags widen only the id, so outputLayout.length is computed from
                // the widened id while the slots copied below still match the input positions.
                outputId = outputId | 0x8000 | 0x10000;
            }

            PathPositions outputLayout = this.outputLayout;
            outputLayout.pathId = outputId;
            outputLayout.length = NoteUtils.bitCount(outputId);
            PathPositions src = this.inputLayout;
            PathPositions target = this.outputLayout;
            target.x = src.x;
            target.y = src.y;
            target.extra = src.extra;
            target.size = src.size;
            target.rotation = src.rotation;

            // The cast means a new layout can only be taken when this object is a
            // CurveStrokeProducer; any other subclass gets a ClassCastException here.
            CurveStrokeProducer producer = (CurveStrokeProducer)this;
            IndexedFloatList leftOutline = producer.leftOutline;
            int resultId = this.outputLayout.pathId;
            leftOutline.index = resultId;
            producer.rightOutline.index = resultId;
            this.result.index = resultId;
        }

    }

    /**
     * Evaluate the spline at a specific interpolation factor
     * @param factor Interpolation factor.
     * @param result Result buffer.
     */
    public final void evaluate(float factor, IndexedFloatList result) {
        // Clears the result first, so each call leaves one value per non-null polynomial, in array
        // order; null entries are skipped. Each value is x + y*t + z*t^2 + w*t^3, so factor 0.5
        // with (1, 2, 4, 8) gives 1 + 1 + 1 + 1 = 4.
        result.size = 0;
        SegmentCoefficients coefficients = this.coefficients;
        Vector4[] polynomials = (Vector4[]) coefficients.array;

        float squared = factor * factor;
        float cubed = squared * factor;

        int count = polynomials.length;
        if (count > 0) {
            int index = 0;

            do {
                ++index;
                Vector4 polynomial = polynomials[index - 1];
                if (polynomial != null) {
                    float a = polynomial.x * 1.0F;
                    float b = polynomial.y * factor + a;
                    float c = polynomial.z * squared + b;
                    result.add(polynomial.w * cubed + c);
                }
            } while(index < count);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees a throw statement; this method
        // never returns normally.
        throw (T) thrown;
    }

    public static final class TangentCalculator {
        /**
         * Differentiates the cubic in cp into (y, 2z, 3w, 0) and dots the result with factors; cp
         * (1, 2, 4, 8) gives (2, 8, 24, 0). A null cp leaves the derivative as a freshly
         * constructed Vector4.
         */
        public static float derivativeValue(Vector4 cp, Vector4 factors) {
            Vector4 derivative = new Vector4();
            if (cp != null) {
                derivative.x = cp.y;
                derivative.y = cp.z * 2;
                derivative.z = cp.w * 3;
                derivative.w = 0.0F;
            }
            return derivative.dot(factors);
        }
    }
}
