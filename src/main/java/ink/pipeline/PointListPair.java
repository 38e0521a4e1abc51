/*
 * Returns the same two lists from every getCurrent and getNext call, so a caller refills them in
 * place before each pass. A fresh pair reports last as true and first as false.
 */
package ink.pipeline;

import app.ink.spline.PointerData;
import app.ink2.ResultSource;
import java.util.ArrayList;

// Holds the current and next pointer samples passed into the first pipeline stage.
public final class PointListPair
    implements ResultSource<ArrayList<PointerData>> {

  public final ArrayList<PointerData> firstList = new ArrayList();
  public final ArrayList<PointerData> secondList = new ArrayList();
  public boolean first;
  public boolean last = true;

  @Override
  public final ArrayList<PointerData> getCurrent() {
    return firstList;
  }

  @Override
  public final ArrayList<PointerData> getNext() {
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
