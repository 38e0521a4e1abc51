package ink.pipeline;

import app.curve.CurveSampler;
import app.geometry.Vector4;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.Spline;
import app.ink2.ResultSource;
import java.util.List;
import java.util.TreeSet;
import kotlin.collections.ArraysKt;

/*
 * CurveStrokeProducer creates stroke path point data from spline shapes.
 */
public final class CurveStrokeProducer extends CurveStage {

  public CurveSampler curveState;
  public IndexedFloatList leftOutline; // buffer to the current segment results
  public IndexedFloatList rightOutline; // buffer to the next segment results

  public CurveStrokeProducer() {
    super(false, false);
    curveState = new CurveSampler();
    leftOutline = new IndexedFloatList();
    rightOutline = new IndexedFloatList();
  }

  @Override
  public final IndexedFloatList computeCurrent() {
    return leftOutline;
  }

  @Override
  public final IndexedFloatList computeNext() {
    return rightOutline;
  }

  @Override
  public final void finish() {
    ResultSource<Spline> source = dataProvider;
    if (source == null) {
      return;
    }
    processSegment(source.isFirst(), source.isLast(), source.getCurrent(), source.getNext());
  }

  @Override
  public final void reset() {
    super.reset();
    inputLayout.pathId = 0;
    pendingPaths.clear();
    result.size = 0;
    rightOutline.size = 0;
    leftOutline.size = 0;
    // Reset curve state.
    curveState.time = -1;
    curveState.lastSplitTime = -1;
    curveState.endX = 0;
    curveState.totalDist = 0;
    curveState.totalDistY = 0;
  }

  /*
   * Samples the shape segment by segment and writes the point data to the output.
   * When resetState is set, the sampler starts fresh and its previous state is restored
   * afterwards.
   */
  public final void emitSegments(Spline shape, boolean resetState, IndexedFloatList output) {
    // create an empty float array
    output.size = 0;
    // return if the input is not provided
    if (shape == null) {
      return;
    }

    // path holds points of inputLayout.length floats; N points give N-3 segments, e.g. 7 points
    // give 4. With fewer than 4 points the loop does not run and output stays empty.
    int numSegments = shape.path.size / inputLayout.length - 3;
    int lastSegment = numSegments - 1;
    // Save the sampler state.
    float savedStartX = curveState.startX;
    float savedStartY = curveState.startY;
    float savedStartZ = curveState.controlX;
    float savedEndX = curveState.endX;
    float savedEndY = curveState.endY;
    float savedEndZ = curveState.controlY;
    float savedLastSplitTime = curveState.lastSplitTime;
    float savedCurrentTime = curveState.time;
    float savedAccumulatedError = curveState.totalDist;
    float savedAccumulatedDeviation = curveState.totalDistY;
    // Used for the look-ahead segment: it is sampled from a fresh state, and the saved values are
    // put back afterwards so the next real segment continues from the current segment's state.
    if (resetState) {
      curveState.time = -1;
      curveState.lastSplitTime = -1;
      curveState.endX = 0;
      curveState.totalDist = 0;
      curveState.totalDistY = 0;
    }
    // sample internal polygons of a curve to approximate the curve.
    for (int i = 0; i < numSegments; i++) {
      coefficients.load(shape.path, i);
      // gather samples from CurveSampler.
      boolean isFirst = (i == 0);
      boolean isLast = (i == lastSegment);
      Vector4[] coeff = coefficients.array;
      // A null coefficient throws before this segment is sampled.
      for (Vector4 c : coeff) {
        if (c == null) {
          throw new IllegalArgumentException("null element found in " + coeff + ".");
        }
      }
      curveState.sample(isFirst, isLast, shape.ts, shape.tf, inputLayout, ArraysKt.asList(coeff));
      addSamples(output, i, curveState.sampleTimes, resetState);
      // When no samples are taken the error is not reset and keeps accumulating into the next
      // segment.
      if (curveState.sampleTimes.size() > 0) {
        // Reset error according to composite curve subdivision algorithm
        curveState.totalDist = 0;
        curveState.totalDistY = 0;
        // Write the shape limited to the sampled times to output buffer.
        curveState.applyResult(output, outputLayout);
      }
    }
    if (resetState) {
      // Restore the sampler state.
      curveState.startX = savedStartX;
      curveState.startY = savedStartY;
      curveState.controlX = savedStartZ;
      curveState.endX = savedEndX;
      curveState.endY = savedEndY;
      curveState.controlY = savedEndZ;
      curveState.lastSplitTime = savedLastSplitTime;
      curveState.time = savedCurrentTime;
      curveState.totalDist = savedAccumulatedError;
      curveState.totalDistY = savedAccumulatedDeviation;
    }
  }

  /*
   * Adds the sample to the output and keeps path position information in tact
   */
  public final void addSamples(
      IndexedFloatList output, int index, TreeSet<Float> sampleTimes, boolean isClone) {
    // look up indices
    int sizePosition = inputLayout.x;
    int offsetPosition = inputLayout.y;
    // local coefficient pointer
    Vector4[] coeff = coefficients.array;
    // sample the polynomial at sample times and add output
    for (float t : sampleTimes) {
      // keep the split positions along the path
      if (!isClone && initialized) {
        // Split positions are kept only for real passes after initialization; look-ahead passes
        // leave pendingPaths alone. t = 0 on a later segment is stored as t = 1 on the previous
        // one, the same path point; e.g. segment 2 at t = 0 becomes (1.0, 1).
        pendingPaths.add(
            (index > 0) && (t == 0.0f) ? new PathPosition(1.0f, index - 1) // wrap split
                : new PathPosition(t, index)); // regular, split = t
      }
      // calculate time polynomial
      Vector4 time = new Vector4(1.0f, t, t * t, t * t * t);
      // compute all vector dot products with the time polynomial.
      for (Vector4 c : coeff) {
        // Each non-null coefficient vector gives one channel, a + b t + c t² + d t³; e.g. t = 0.5
        // dots with (1, 0.5, 0.25, 0.125).
        if (c != null) {
          output.add(c.dot(time));
        }
      }
      // extended output of the derivative
      if (extendedChannels) {
        // Two derivative channels follow the regular ones, so each sample grows by two floats.
        output.add(TangentCalculator.derivativeValue(coeff[sizePosition], time));
        output.add(TangentCalculator.derivativeValue(coeff[offsetPosition], time));
      }
    }
  }

  public final void emitRange(
      Spline shape, int start, int end, float startWidth, float endWidth) {
    // Treated as a whole stroke on its own: segments start through end inclusive are sampled with
    // the given widths instead of shape.ts and shape.tf, into leftOutline only, and nothing is
    // added to result.
    startStroke(/* isFirst= */ true, /* isLast= */ true);
    // Update the layout.
    updateLayout(shape, null);
    // create an empty float array
    leftOutline.size = 0;
    // return if the input is not provided
    if (shape == null) {
      return;
    }
    // sample internal polygons of a curve to approximate the curve.
    for (int i = start; i <= end; i++) {
      coefficients.load(shape.path, i);
      boolean isFirst = (i == start);
      boolean isLast = (i == end);
      List<Vector4> coeffList = ArraysKt.asList(coefficients.array);
      for (Object c : coeffList) {
        if (c == null) {
          throw new IllegalArgumentException("null element found in " + coeffList + ".");
        }
      }
      curveState.sample(isFirst, isLast, startWidth, endWidth, inputLayout, coeffList);
      addSamples(leftOutline, i, curveState.sampleTimes, false);
      if (curveState.sampleTimes.size() > 0) {
        // Reset error according to composite curve subdivision algorithm
        curveState.totalDist = 0;
        curveState.totalDistY = 0;
        // Write the shape limited to the sampled times to output buffer.
        curveState.applyResult(leftOutline, outputLayout);
      }
    }
  }

  public final void processSegment(boolean first, boolean last, Spline current, Spline next) {
    startStroke(first, last);
    // Each segment is rendered into its own IndexedFloatList.
    updateLayout(current, next);
    // The current segment is sampled with the carried state and appended to result; the next one
    // is sampled with its state restored, so the following call resumes from here.
    emitSegments(current, false, leftOutline);
    if (enabled) {
      FloatList.addAll(result, leftOutline);
    }
    emitSegments(next, true, rightOutline);
  }
}
