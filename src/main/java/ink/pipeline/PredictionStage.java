/*
 * Turns incoming added and predicted point lists into spline point lists. Each frame's added
 * points are prefixed with the last three points of the previous frame, held in carryOver. The
 * stroke's first and last points are repeated, and an added list shorter than four points is
 * discarded. Predicted points are built on the same overlap and padded to four points. When
 * enabled, the added points accumulate in the result without repeating the overlap. The stage
 * starts disabled.
 */
package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;
import app.ink2.ResultSource;
import app.ink2.StrokeProcessor;
import kotlin.ranges.RangesKt;

public final class PredictionStage extends StrokeProcessor<IndexedFloatList, Spline> {
    public Spline addedPath = new Spline();
    public Spline predictedPath = new Spline();
    public int layoutSize;
    public int pointSize;
    public FloatList carryOver = new FloatList();
    /**
     * Only reset sets this true, so the first-point padding happens only after reset has run.
     */
    public boolean firstFrame;

    public PredictionStage() {
        super(new Spline(), false);
        this.setEnabled(false);
    }

    @Override
    public final void reset() {
        super.reset();
        this.firstFrame = true;
        this.layoutSize = 0;
        this.result.path.size = 0;
        this.addedPath.reset();
        this.predictedPath.reset();
    }

    @Override
    public final Spline computeCurrent() {
        return this.addedPath;
    }

    @Override
    public final Spline computeNext() {
        return this.predictedPath;
    }

    @Override
    public final void finish() {
        ResultSource<IndexedFloatList> source = this.dataProvider;
        if (source != null) {
            boolean first = source.isFirst();
            boolean last = source.isLast();
            IndexedFloatList added = source.getCurrent();
            IndexedFloatList predicted = source.getNext();
            this.startStroke(first, last);
            int layoutIndex;
            if (added != null) {
                if (predicted != null && added.index != predicted.index) {
                    throw new IllegalArgumentException("Added and predicted paths must have the same layout.");
                }

                layoutIndex = added.index;
            } else if (predicted != null) {
                layoutIndex = predicted.index;
            } else {
                layoutIndex = 0;
            }

            // The first nonzero layout fixes the point width and gives carryOver room for three
            // points; a different layout afterwards throws.
            if (layoutIndex != 0 && layoutIndex != this.layoutSize) {
                if (this.layoutSize != 0) {
                    throw sneakyThrow(new Exception("Path layout mismatch."));
                }

                this.layoutSize = layoutIndex;
                this.addedPath.path.index = this.layoutSize;
                this.predictedPath.path.index = this.layoutSize;
                Spline resultSpline = this.result;
                if (resultSpline != null) {
                    resultSpline.path.index = this.layoutSize;
                }

                this.pointSize = NoteUtils.bitCount(this.layoutSize);
                this.carryOver = new FloatList(this.pointSize * 3, false);
            }

            this.addedPath.reset();
            FloatList addedValues = this.addedPath.path;
            int stride = this.pointSize;
            if (added != null && added.size > 0) {
                // The first frame repeats its first point, while later frames begin with the
                // carried points instead, so consecutive frames share up to three points.
                if (this.firstFrame) {
                    this.firstFrame = false;
                    FloatList.addAll(addedValues, added.subList(RangesKt.until(0, stride)));
                } else {
                    FloatList.addAll(addedValues, this.carryOver);
                }

                FloatList.addAll(addedValues, added);
                // Carries the last three points, or fewer if the list is shorter. With two values
                // per point, a first frame [a, b] becomes [a, a, b] and all three are carried. A
                // next frame [c] then becomes [a, a, b, c] and carries [a, b, c].
                int carryCount = Math.min(addedValues.size, stride * 3);
                FloatList carry = this.carryOver;
                carry.size = 0;
                int addedSize = addedValues.size;
                FloatList.addAll(carry, addedValues.subList(RangesKt.until(addedSize - carryCount, addedSize)));
            }

            // last is set by startStroke above; on the final frame the last point is repeated.
            if (this.last) {
                int addedSize = addedValues.size;
                if (addedSize >= stride) {
                    FloatList.addAll(addedValues, addedValues.subList(RangesKt.until(addedSize - stride, addedSize)));
                }
            }

            // A list of fewer than four points is cleared, so the frame outputs an empty added
            // path even though carryOver has already been updated.
            if (addedValues.size < stride * 4) {
                this.addedPath.reset();
            }

            if (this.enabled) {
                FloatList destPath = this.result.path;
                FloatList sourcePath = this.addedPath.path;
                int size = this.pointSize;
                // Once the result holds points, the first three points of each new frame are the
                // carried overlap that is already in the result, so only what follows them is
                // appended.
                if (destPath.size > 0) {
                    int skipped = size * 3;
                    int remaining = sourcePath.size - skipped;
                    if (remaining > 0) {
                        FloatList.addAll(destPath, sourcePath.subList(RangesKt.until(skipped, remaining + skipped)));
                    }
                } else {
                    FloatList.addAll(destPath, sourcePath);
                }
            }

            this.predictedPath.reset();
            FloatList predictedValues = this.predictedPath.path;
            if (predicted != null && predicted.size > 0) {
                int size = this.pointSize;
                // Uses carryOver as just updated from this frame's added points, so the prediction
                // continues from the newest added points; its own last point is then repeated.
                FloatList.addAll(predictedValues, this.carryOver);
                FloatList.addAll(predictedValues, predicted);
                int tailStart = Math.max(0, this.predictedPath.path.size - size);
                FloatList fullPath = this.predictedPath.path;
                FloatList.addAll(predictedValues, fullPath.subList(RangesKt.until(tailStart, fullPath.size)));

                // Short predictions are padded at the front with copies of their first point until
                // they hold four points.
                while(predictedValues.size < size * 4) {
                    predictedValues.prepend(this.predictedPath.path.subList(RangesKt.until(0, size)));
                }
            }

        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
