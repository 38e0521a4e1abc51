/*
 * Smooths a stream of points with a weighted moving average: each point is replaced by the
 * weighted sum of the recent raw points held in pointBuffer, one weight per point. Added points
 * are smoothed in place as they arrive and move the window forward. On the last frame, and for
 * every predicted list, smoothPart also pushes the final point through the filter several more
 * times and appends the outputs, then puts the window state back. When enabled, the smoothed added
 * points accumulate in the result. The stage starts disabled.
 */
package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink2.ResultSource;
import app.ink2.StrokeProcessor;
import java.util.Arrays;
import kotlin.ranges.RangesKt;

public final class WeightedSmoother extends StrokeProcessor<IndexedFloatList, IndexedFloatList> {
    /**
     * Values per point, set from the layout id when the first nonzero id arrives.
     */
    public int dimensions;
    public IndexedFloatList addedPath = new IndexedFloatList();
    public IndexedFloatList predictedPath = new IndexedFloatList();
    public int layoutSize;
    /**
     * Weights apply oldest point first: weights[0] multiplies the oldest buffered point and the
     * last weight multiplies the newest.
     */
    public float[] weights = new float[]{-6.0E-6f, -1.39E-4f, -1.85E-4f, 4.14E-4f, 0.002357f, 0.003357f, -0.003135f, -0.023928f, -0.042909f, -0.017858f, 0.096525f, 0.254692f, 0.347072f, 0.26881f, 0.114933f};
    public int iterations = 4;
    /**
     * Points smoothed so far; smoothPart compares it with the remaining passes to decide which
     * tail passes produce output.
     */
    public int pointCount;
    /**
     * Sliding window of raw points; once filled, it holds exactly weights.length points.
     */
    public FloatList pointBuffer;

    public WeightedSmoother() {
        super(new IndexedFloatList(), false);
        // The array above already has 15 entries, so this call leaves the weights as written and
        // does not renormalize them.
        this.setWeightsCount(15);
        this.iterations = 4;
        this.pointBuffer = new FloatList();
        this.setEnabled(false);
    }

    @Override
    public final void reset() {
        super.reset();
        this.pointBuffer.size = 0;
        this.pointCount = 0;
        this.layoutSize = 0;
        // Replaces the result list; because layoutSize is now 0, the next nonzero layout stamps
        // its id on this new list.
        this.result = new IndexedFloatList();
        this.addedPath.size = 0;
        this.predictedPath.size = 0;
    }

    // Resamples the weights to the given count and normalizes them to a sum of one.
    private void setWeightsCount(int value) {
        float[] weights = this.weights;
        if (weights.length != value) {
            float[] resampled = new float[value];
            double sum = 0.0D;
            double scaleFactor = (double) value / (double) value;

            int index = 0;
            do {
                // Maps the first and last new slots onto the first and last old weights and
                // interpolates linearly between neighbours, so [a, b, c] resampled to five gives
                // a, (a+b)/2, b, (b+c)/2, c before normalizing.
                float position = index * (weights.length - 1) / (value - 1.0F);
                int leftIndex = (int) Math.floor((double) position);
                int rightIndex = (int) Math.ceil((double) position);
                float normalizedPos = position - (float) Math.floor((double) position);
                double newWeight = ((1.0D - (double) normalizedPos) * (double) weights[leftIndex] + (double) weights[rightIndex] * (double) normalizedPos) * scaleFactor;
                sum += newWeight;
                resampled[index] = (float) newWeight;
                ++index;
            } while (index < value);

            // Dividing each weight by the total makes the resampled weights sum to one.
            float scaleWeights = (float) (1.0D / sum);

            int weightIndex = 0;
            do {
                resampled[weightIndex] *= scaleWeights;
                ++weightIndex;
            } while (weightIndex < value);

            this.weights = resampled;
        }
    }

    @Override
    public final IndexedFloatList computeCurrent() {
        return this.addedPath;
    }

    @Override
    public final IndexedFloatList computeNext() {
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

            // The first nonzero layout fixes dimensions, and a different id afterwards throws.
            if (layoutIndex != 0 && layoutIndex != this.layoutSize) {
                if (this.layoutSize != 0) {
                    throw sneakyThrow(new Exception("Path layout mismatch."));
                }

                int newLayout;
                if (added == null) {
                    newLayout = predicted.index;
                } else {
                    newLayout = added.index;
                }

                this.layoutSize = newLayout;
                this.addedPath.index = this.layoutSize;
                this.predictedPath.index = this.layoutSize;
                this.result.index = this.layoutSize;
                this.dimensions = NoteUtils.bitCount(this.layoutSize);
            }

            this.addedPath.size = 0;
            if (added != null) {
                FloatList.addAll(this.addedPath, added);
                // On the last frame the whole part goes through smoothPart, which adds the tail
                // passes for the final point.
                if (this.last) {
                    this.smoothPart(this.addedPath);
                } else {
                    FloatList part = this.addedPath;
                    int valueCount = part.size;
                    // Other frames must hold whole points; each point is smoothed in place, oldest
                    // first, and counted in pointCount.
                    if (valueCount % this.dimensions != 0) {
                        throw new IllegalArgumentException("Points size ('" + part.size + "') must be multiple of the dimensions count ('" + this.dimensions + "').");
                    }

                    int partPoints = valueCount / this.dimensions;
                    this.pointCount += partPoints;
                    int pointOffset = 0;
                    if (partPoints > 0) {
                        int i = 0;

                        do {
                            ++i;
                            this.smoothSegment(pointOffset, part);
                            pointOffset += this.dimensions;
                        } while(i < partPoints);
                    }
                }

                // Only added points reach the result; predicted points are smoothed for the next
                // stage and are never accumulated.
                if (this.enabled) {
                    FloatList.addAll((FloatList)this.result, this.addedPath);
                }
            }

            this.predictedPath.size = 0;
            if (predicted != null) {
                FloatList.addAll(this.predictedPath, predicted);
                // smoothPart puts the window back afterwards, so predictions do not change how
                // later added points are filtered.
                this.smoothPart(this.predictedPath);
            }
        }
    }

    public final void smoothPart(IndexedFloatList part) {
        // Smooths every point but the last in place, then feeds the last point through
        // smoothSegment iterations more times. A pass appends its output only when the passes
        // left, counting this one, do not exceed pointCount. With iterations 4 and pointCount 2,
        // only passes 3 and 4 output, so the removed last point is replaced by two smoothed
        // points.
        int partPoints = part.size / this.dimensions;
        if (partPoints > 0) {
            int offset = 0;
            int lastStart = part.size - this.dimensions;
            FloatList lastPoint = part.subList(RangesKt.until(lastStart, part.size));
            // Window and count are captured here and assigned back at the end of the call.
            FloatList savedBuffer = new FloatList(this.pointBuffer);
            int savedPointCount = this.pointCount;
            int lastEnd = lastStart + this.dimensions;
            float[] elements = part.elements;
            // Remove the last point from the part
            System.arraycopy(elements, lastEnd, elements, lastStart, part.size - lastEnd);
            part.size -= this.dimensions;
            --partPoints;
            if (partPoints > 0) {
                int i = 0;

                do {
                    ++i;
                    this.smoothSegment(offset, part);
                    offset += this.dimensions;
                } while(i < partPoints);
            }

            this.pointCount += partPoints;
            if (this.iterations > 0) {
                int iteration = 0;

                do {
                    ++iteration;
                    // Each pass pushes the raw last point into the window again and smooths a
                    // fresh copy of it.
                    FloatList copy = new FloatList(lastPoint);
                    this.smoothSegment(0, copy);
                    if (this.iterations - (iteration - 1) <= this.pointCount) {
                        // When the part holds whole points, offset equals part.size at this point,
                        // so each outputting pass appends one point.
                        if (iteration == this.iterations) {
                            int dimensionCount = this.dimensions;
                            if (dimensionCount > 0) {
                                int dimension = 0;

                                do {
                                    ++dimension;
                                    if (part.size > this.dimensions + offset) {
                                        part.set(copy.get(dimension - 1), offset + (dimension - 1));
                                    }
                                    else {
                                        part.add(copy.get(dimension - 1));
                                    }
                                } while(dimension < dimensionCount);
                            }
                        }
                        else {
                            int dimensionCount = this.dimensions;
                            if (dimensionCount > 0) {
                                int dimension = 0;

                                do {
                                    ++dimension;
                                    if (part.size > this.dimensions + offset) {
                                        part.set(copy.get(dimension - 1), offset + (dimension - 1));
                                    }

                                    part.add(copy.get(dimension - 1));
                                } while(dimension < dimensionCount);
                            }

                            offset += this.dimensions;
                        }
                    }
                } while(iteration < this.iterations);
            }

            this.pointBuffer = savedBuffer;
            this.pointCount = savedPointCount;
        }
    }

    /**
     * Appends the point at start to the window, then overwrites that point in part with the
     * weighted sum of the window. The raw values must be copied into the window before the zeroing
     * below clears them.
     */
    public final void smoothSegment(int start, FloatList part) {
        int end = start + this.dimensions;
        if (start < end) {
            int index = start;

            do {
                this.pointBuffer.add(part.get(index));
                ++index;
            } while(index < end);
        }

        FloatList buffer = this.pointBuffer;
        // While the window is short, the buffered points are copied in front of themselves until
        // the window covers every weight, and that padding stays in the buffer. With two values
        // per point and a single point p, this gives sixteen copies of p. With points p and q it
        // gives 16 points, and the trim below drops the oldest.
        if (buffer.size / this.dimensions < this.weights.length) {
            float[] snapshot = Arrays.copyOf(buffer.elements, buffer.size);
            int snapshotSize = buffer.size;

            // Repeat the buffered points until a full window of weights is covered
            while(true) {
                buffer = this.pointBuffer;
                if (buffer.size / this.dimensions >= this.weights.length) {
                    break;
                }

                buffer.ensureCapacity(buffer.size + snapshotSize);
                float[] prefix = Arrays.copyOf(snapshot, snapshotSize);
                float[] current = Arrays.copyOf(buffer.elements, buffer.size);
                int prefixSize = prefix.length;
                int currentSize = current.length;
                float[] result = Arrays.copyOf(prefix, prefixSize + currentSize);
                System.arraycopy(current, 0, result, prefixSize, currentSize);
                buffer.elements = result;
                buffer.size += snapshotSize;
            }
        }

        FloatList trimmed = this.pointBuffer;
        int bufferSize = trimmed.size;
        int excessPoints = bufferSize / this.dimensions - this.weights.length;
        // Drops the oldest points so exactly weights.length remain, which keeps weights[point] in
        // range in the sum below.
        if (excessPoints > 0) {
            int excessValues = excessPoints * this.dimensions;
            if (excessValues > 0) {
                float[] elements = trimmed.elements;
                System.arraycopy(elements, excessValues, elements, 0, bufferSize - excessValues);
                trimmed.size -= excessValues;
            }
        }

        int dimensionCount = this.dimensions;
        if (dimensionCount > 0) {
            int dimension = 0;

            do {
                // Clears the target point, then adds weights[point] times each buffered value to
                // it.
                part.set(0.0F, dimension + start);
                ++dimension;
            } while(dimension < dimensionCount);
        }

        int bufferedPoints = this.pointBuffer.size / this.dimensions;
        if (bufferedPoints > 0) {
            int point = 0;

            do {
                int stride = this.dimensions;
                int pointStart = point * stride;
                if (stride > 0) {
                    int dimension = 0;

                    do {
                        int index = start + dimension;
                        float p = part.get(index);
                        part.set(this.pointBuffer.get(dimension + pointStart) * this.weights[point] + p, index);
                        ++dimension;
                    } while(dimension < stride);
                }

                ++point;
            } while(point < bufferedPoints);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
