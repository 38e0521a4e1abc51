/*
 * Passes a stroke's polygons through unchanged. Each finish call refills leadingPolygons from the
 * provider's current list and trailingPolygons from its next list, one new FloatList per polygon.
 * While enabled, it appends the leading ones to result, so result gathers every segment's polygons
 * until reset.
 */
package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink2.ResultSource;
import app.ink2.StrokeProcessor;
import java.util.ArrayList;

/* Collects the polygons of a stroke.
 *
 */
public final class PolygonListProducer
    extends StrokeProcessor<ArrayList<FloatList>, ArrayList<FloatList>> {

  public ArrayList<FloatList> leadingPolygons;
  public ArrayList<FloatList> trailingPolygons;

  public PolygonListProducer() {
    super(new ArrayList<>(), /* returnNewInstance= */ false);
    leadingPolygons = new ArrayList<>();
    trailingPolygons = new ArrayList<>();
    setEnabled(true);
    result = new ArrayList<>();
  }

  @Override
  public final ArrayList<FloatList> computeCurrent() {
    return leadingPolygons;
  }

  @Override
  public final ArrayList<FloatList> computeNext() {
    return trailingPolygons;
  }

  @Override
  public final void finish() {
    ResultSource<ArrayList<FloatList>> source = dataProvider;
    if (source == null) {
      return;
    }
    boolean first = source.isFirst();
    boolean last = source.isLast();
    ArrayList<FloatList> inputList = source.getCurrent();
    ArrayList<FloatList> outputList = leadingPolygons;
    ArrayList<FloatList> nextInputList = source.getNext();
    startStroke(first, last);
    if (inputList != null) {
      copyPolygons(inputList, outputList);
    } else {
      // Emptying the buffer keeps the previous call's polygons from being appended again.
      outputList.clear();
    }
    if (enabled && result != null) {
      result.addAll(outputList);
    }
    // When next is null, trailingPolygons keeps what the previous call left in it.
    if (nextInputList != null) {
      copyPolygons(nextInputList, trailingPolygons);
    }
  }

  /** Replaces the content of output with copies of the polygons of input. */
  private static void copyPolygons(ArrayList<FloatList> input, ArrayList<FloatList> output) {
    output.clear();
    for (FloatList polygon : input) {
      output.add(new FloatList(polygon));
    }
  }

  @Override
  public final void reset() {
    super.reset();
    leadingPolygons.clear();
    trailingPolygons.clear();
    // result is made non-null here as well as in the constructor, since finish appends only to a
    // non-null result.
    if (result == null) {
      result = new ArrayList<>();
    } else {
      result.clear();
    }
  }
}
