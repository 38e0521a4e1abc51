/*
 * Turns a stroke's pointer samples into flat float vertex data. finish slides a three-sample
 * window over the current list, asks vertexFunction for a point at each step and writes its
 * properties, chosen by the layout mask, into primaryOutline. For a stroke that has not ended, it
 * carries on over the next list into secondaryOutline without moving the shared window. reset
 * clears the window and buffers, and startStroke calls it when a new stroke begins.
 */
package ink.pipeline;

import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import app.ink.spline.PropertyIterator;
import app.ink2.StrokeBoundary;
import app.ink2.StrokeProcessor;
import java.security.InvalidParameterException;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;

/**
 * Builds path point data from pointer samples according to a layout.
 */
public final class LayoutPathProducer
    extends StrokeProcessor<List<PointerData>, IndexedFloatList> {

  public Function3<? super PointerData, ? super PointerData, ? super PointerData, PathPoint>
      vertexFunction;
  /**
   * The window persists across finish calls within a stroke, so it carries from one segment's
   * samples into the next; the vertex function reads these fields.
   */
  public PointerData previousSample;
  public PointerData currentSample;
  public PointerData nextSample;
  public IndexedFloatList primaryOutline;
  public IndexedFloatList secondaryOutline;
  public int layout;

  {
    layout = 11;
  }

  public LayoutPathProducer() {
    super(new IndexedFloatList(), false);
    primaryOutline = new IndexedFloatList();
    secondaryOutline = new IndexedFloatList();
    reset();
    vertexFunction = new VertexFunction(this);
    reset();
    setEnabled(false);
  }

  @Override
  public final IndexedFloatList computeCurrent() {
    return primaryOutline;
  }

  @Override
  public final IndexedFloatList computeNext() {
    return secondaryOutline;
  }

  // Finishes processing the current and next samples from the provider.
  @Override
  public final void finish() {
    StrokeBoundary provider = dataProvider;
    if (provider == null) {
      throw new InvalidParameterException("The path producer doesn't have a data source");
    }
    boolean first = provider.isFirst();
    boolean last = provider.isLast();
    Iterable<PointerData> current = (List<PointerData>) dataProvider.getCurrent();
    Iterable<PointerData> next = (List<PointerData>) dataProvider.getNext();
    // Checked before startStroke, so a failed call leaves the stroke flags unchanged.
    if (layout == 0) {
      throw new InvalidParameterException("A non-zero layout must be specified.");
    }

    startStroke(first, last);
    // Both outlines are rebuilt on every call, while result accumulates primaryOutline across
    // calls.
    primaryOutline.size = 0;
    secondaryOutline.size = 0;
    if (current != null) {
      for (PointerData data : current) {
        // With samples a, b, c after a reset, the first step has a null center and writes nothing,
        // the second centers on a and the third on b.
        previousSample = currentSample;
        currentSample = nextSample;
        nextSample = data;
        emitVertex(primaryOutline, previousSample, currentSample, nextSample);
      }
      // The last input vertex
      if (this.last) {
        // no need to calculate a tail segment.
        emitVertex(primaryOutline, currentSample, nextSample, null);
      } else {
        // Continue through the samples of the next segment.
        PointerData previous = currentSample;
        // Local copies let the lookahead over next go through emitVertex without shifting the
        // shared window, so the following finish resumes where this segment ended.
        PointerData center = nextSample;
        if (next != null) {
          for (PointerData out : next) {
            emitVertex(secondaryOutline, previous, center, out);
            previous = center;
            center = out;
          }
        }
        emitVertex(secondaryOutline, previous, center, null);
      }
    }
    // Only primaryOutline reaches the result; secondaryOutline is exposed only through
    // computeNext.
    if (enabled) {
      FloatList.addAll(result, primaryOutline);
    }
  }

  // Resets the result and sampling history which should be done at the start of each stroke.
  @Override
  public final void reset() {
    result.size = 0;
    // Each list's index is set to the layout mask here, so a change to layout takes effect at the
    // next reset.
    result.index = layout;
    primaryOutline.size = 0;
    primaryOutline.index = layout;
    secondaryOutline.size = 0;
    secondaryOutline.index = layout;
    previousSample = null;
    currentSample = null;
    nextSample = null;
  }

  @Override
  public final void startStroke(boolean first, boolean last) {
    try {
      // this.last still holds the previous segment's flag, so a new first segment is refused until
      // a segment marked last has been processed.
      if (first && !this.last) {
        throw new Exception("Cannot start new stroke before the previous is ended.");
      }
      if (first) {
        reset();
      }
      this.first = first;
      this.last = last;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Writes the vertex of the current sample to the output list according to the layout.
  public final void emitVertex(
      IndexedFloatList outputList, PointerData previous, PointerData current, PointerData next) {
    // The center is null for the first window of a stroke.
    if (current == null) {
      return;
    }
    // Call the current vertex function to get a single vertex.
    PathPoint point = vertexFunction.invoke(previous, current, next);
    if (point == null) {
      return;
    }
    // Write the properties of the path point to the list according to the layout mask.
    int mask = layout;
    // Each selected property adds exactly one float, in the iterator's order, so a vertex takes as
    // many floats as the mask selects.
    PropertyIterator properties = new PropertyIterator(mask);
    while (properties.hasNext()) {
      PathPoint.Property prop = properties.next();
      Float value;
      switch (prop.ordinal()) {
        case 0:
          value = point.x;
          break;
        case 1:
          value = point.y;
          break;
        case 2:
          value = point.z;
          break;
        case 3:
          value = point.size;
          break;
        case 4:
          value = point.rotation;
          break;
        case 5:
          value = point.red;
          break;
        case 6:
          value = point.green;
          break;
        case 7:
          value = point.blue;
          break;
        case 8:
          value = point.alpha;
          break;
        case 9:
          value = point.scaleX;
          break;
        case 10:
          value = point.scaleY;
          break;
        case 11:
          value = point.scaleZ;
          break;
        case 12:
          value = point.offsetX;
          break;
        case 13:
          value = point.offsetY;
          break;
        case 14:
          value = point.offsetZ;
          break;
        case 15:
          value = point.dX;
          break;
        case 16:
          value = point.dY;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // Throwing here leaves the floats already added for this vertex in the list.
      if (value == null) {
        throw new NullPointerException("Property cannot be null!");
      }
      outputList.add(value);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable is thrown unchanged; the return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
