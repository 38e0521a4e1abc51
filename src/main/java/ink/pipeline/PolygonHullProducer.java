package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink2.ResultSource;
import app.ink2.StrokeProcessor;
import java.util.ArrayList;

/* Computes convex hulls of successive polygon pairs.
 *
 * This stage outputs a list of polygons where each polygon is a convex hull
 * of two successive polygons.
 *
 * */
public final class PolygonHullProducer
    extends StrokeProcessor<ArrayList<FloatList>, ArrayList<FloatList>> {

  public ArrayList<FloatList> leadingPolygons;
  public ArrayList<FloatList> trailingPolygons;
  /**
   * Last polygon of the previous segment, so the first hull of a segment can span the segment
   * boundary; reset() clears it.
   */
  public FloatList lastPolygon;

  public PolygonHullProducer() {
    super(new ArrayList<>(), /* returnNewInstance= */ false);
    leadingPolygons = new ArrayList<>();
    trailingPolygons = new ArrayList<>();
    // Disabled by default, so reset() leaves result null and finish() skips accumulation.
    setEnabled(false);
  }

  public static final class ConvexHull {

    /**
     * Sorts the x, y pairs that start at the even indices from to last (inclusive) by x, then by
     * y, as the monotone chain below needs them.
     */
    private static void sortPoints(FloatList points, int from, int last) {
      // Insertion sort: the two polygons are short, and each is largely in order already.
      for (int i = from + 2; i <= last; i += 2) {
        float x = points.get(i);
        float y = points.get(i + 1);
        int j = i - 2;
        while (j >= from && (points.get(j) > x || (points.get(j) == x && points.get(j + 1) > y))) {
          points.set(points.get(j), j + 2);
          points.set(points.get(j + 1), j + 3);
          j -= 2;
        }
        points.set(x, j + 2);
        points.set(y, j + 3);
      }
    }

    /** Finds the convex hull of two confined convex polygons. */
    public static FloatList hull(FloatList polygonA, FloatList polygonB) {
      if (polygonA.size + polygonB.size <= 0) {
        return new FloatList();
      }
      FloatList myList = new FloatList();
      int upper = 0;
      myList.size = 0;
      FloatList.addAll(myList, polygonA);
      FloatList.addAll(myList, polygonB);
      int pointCount = myList.size;
      FloatList hull;
      if (pointCount > 1) {
        pointCount -= 2;
        // Sort the points.
        sortPoints(myList, 0, pointCount);
        // Each pass writes at most myList.size floats and the upper pass starts inside the lower
        // one, so twice the input size holds both.
        hull = new FloatList(myList.size * 2, true);

        int k = 0;

        // Build lower hull
        for (int i = 0; i < myList.size; i += 2) {
          // k counts floats, so k >= 4 means at least two hull points to test the new one against.
          while (k >= 4) {
            float originX = hull.get(k - 4);
            float originY = hull.get(k - 3);
            float pointAX = hull.get(k - 2);
            float pointAY = hull.get(k - 1);
            float pointBX = myList.get(i);
            // Keep the point when O, A, B make a left turn.
            if (!((myList.get(i + 1) - originY) * (pointAX - originX)
                    - (pointBX - originX) * (pointAY - originY)
                <= 0.0F)) {
              break;
            }
            // A cross product of OA and OB that is not positive drops A, so collinear points are
            // removed too; e.g. O=(0,0), A=(1,0), B=(2,0) gives 0 and A goes.
            k -= 2;
          }
          hull.set(myList.get(i), k);
          hull.set(myList.get(i + 1), k + 1);
          k += 2;
        }
        // Build upper hull, starting from the last point of the lower hull.
        int lowerEnd = k - 2;
        // Upper points are written from lowerEnd, so the first one overwrites the last lower
        // point, which is the same last input point.
        for (int i = myList.size - 2; i >= 0; i -= 2) {
          // upper counts floats written since lowerEnd, so the top of the upper hull is at
          // lowerEnd + upper.
          while (upper >= 4) {
            int end = lowerEnd + upper;
            float originX = hull.get(end - 4);
            float originY = hull.get(end - 3);
            float pointAX = hull.get(end - 2);
            float pointAY = hull.get(end - 1);
            float pointBX = myList.get(i);
            if (!((myList.get(i + 1) - originY) * (pointAX - originX)
                    - (pointBX - originX) * (pointAY - originY)
                <= 0.0F)) {
              break;
            }
            upper -= 2;
          }
          int end = lowerEnd + upper;
          hull.set(myList.get(i), end);
          hull.set(myList.get(i + 1), end + 1);
          upper += 2;
        }

        int hullSize = hull.size;
        // The last upper point is myList's first point, which already starts the hull; dropping it
        // leaves size = lowerEnd + upper.
        upper -= 2;
        hull.size = hullSize - (hullSize - upper - lowerEnd);
        return hull;
      }
      // Reached only with a single float, which holds no full point; it is returned as a copy.
      hull = new FloatList(myList);
      return hull;
    }
  }

  // Builds up an output of convex hulls of list of polygons of the stroke segment.
  public final void buildHulls(
      ArrayList<FloatList> inputPolygons, ArrayList<FloatList> outputHulls) {
    // Cleared first, so null or empty input leaves no stale hulls.
    outputHulls.clear();
    if (inputPolygons == null) {
      return;
    }

    int size = inputPolygons.size();
    if (size == 0) {
      return;
    }

    // Without a previous polygon, n polygons give n-1 hulls and a lone polygon is copied; with
    // one, n hulls. E.g. 3 polygons give 2 hulls on the first segment and 3 afterwards.
    if (lastPolygon == null) {
      if (size == 1) {
        outputHulls.add(new FloatList(inputPolygons.get(0)));
        return;
      }
    } else {
      outputHulls.add(ConvexHull.hull(lastPolygon, inputPolygons.get(0)));
    }
    for (int i = 0; i < size - 1; i++) {
      outputHulls.add(ConvexHull.hull(inputPolygons.get(i), inputPolygons.get(i + 1)));
    }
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

    // Prepare inputs and outputs, and mark the stroke state.
    boolean first = source.isFirst();
    boolean last = source.isLast();
    ArrayList<FloatList> inputList = source.getCurrent();
    ArrayList<FloatList> outputList = leadingPolygons;
    ArrayList<FloatList> nextInputList = source.getNext();
    startStroke(first, last);

    buildHulls(inputList, outputList);
    // Don't update the last polygon until we've called buildHulls.
    if (inputList != null && inputList.size() > 0) {
      lastPolygon = inputList.get(inputList.size() - 1);
    }
    if (enabled && result != null) {
      result.addAll(outputList);
    }
    // Runs after lastPolygon is updated, so the trailing hulls begin with this segment's last
    // polygon joined to the next one's first. Trailing hulls never reach result.
    buildHulls(nextInputList, trailingPolygons);
  }

  @Override
  public final void reset() {
    super.reset();
    leadingPolygons.clear();
    trailingPolygons.clear();
    if (enabled) {
      if (result == null) {
        result = new ArrayList<>();
      } else {
        result.clear();
      }
    }
    // Cleared so a new stroke is not joined to the previous stroke's last polygon.
    lastPolygon = null;
  }
}
