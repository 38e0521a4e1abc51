package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink2.ResultSource;
import java.util.ArrayList;

// Holds the current and next polygon lists passed into a pipeline stage.
public final class PointListPair
    implements ResultSource<ArrayList<FloatList>> {

  /**
   * Final: the contents change, but the lists themselves are never replaced.
   */
  public final ArrayList<FloatList> firstList = new ArrayList();
  public final ArrayList<FloatList> secondList = new ArrayList();
  public boolean first;
  /**
   * Defaults to true and first to false, so a fresh pair reports no stroke start.
   */
  public boolean last = true;

  @Override
  public final ArrayList<FloatList> getCurrent() {
    return firstList;
  }

  @Override
  public final ArrayList<FloatList> getNext() {
    return secondList;
  }

  @Override
  public final boolean isFirst() {
    return first;
  }

  @Override
  public final boolean isLast() {
    return last;
  }
}
