/*
 * Wraps a stroke spline, plus an optional fragment of its points, as a node that can be written
 * into an InkModel. The constructor checks that the fragment ends inside the stroke. applyToModel
 * adds the stroke when insert is true and otherwise only checks that it exists, and removeFrom
 * takes it out again. Equality and hashing use the id, the spline and the fragment.
 */
package ink.node;

import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.sensor.StrokeFragment;
import app.sensor.StrokeSpline;
import ink.model2.InkModel;
import ink.model2.InkModelData;

import java.util.AbstractCollection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StrokeNode extends ModelNode {

  public final StrokeSpline data;

  public final StrokeFragment fragment;

  public StrokeNode(StrokeSpline data, StrokeFragment fragment) {
    // A null data fails on data.getId() here, before the explicit check below.
    super(data.getId());

    Intrinsics.checkNotNullParameter(data, "data");

    this.data = data;
    this.fragment = fragment;

    IndexedFloatList pointArr = data.spline.path;
    // The point count is the float count divided by bitCount of the list's index. For example, 30
    // floats with a bitCount of 3 give 10 points, so toPointIndex may be at most 9.
    int pointCount = pointArr.size / NoteUtils.bitCount(pointArr.index);

    if (fragment != null && fragment.toPointIndex >= pointCount) {
      // sneakyThrow lets the constructor throw this checked Exception without declaring it, so
      // callers are not made to catch it.
      throw sneakyThrow(new Exception("The fragment\'s end point index " + fragment.toPointIndex + " must be smaller than the number of stroke points."));
    }
  }

  @Override
  public final void applyToModel(InkModel inkModel, boolean insert) {
    Intrinsics.checkNotNullParameter(inkModel, "inkModel");
    StrokeSpline stroke = this.data;
    Intrinsics.checkNotNullParameter(stroke, "stroke");

    if (insert) {
      InkModelData layers = inkModel.layers;

      AbstractCollection list = (AbstractCollection) layers.strokes;
      list.add(stroke);
    } else if (!inkModel.layers.contains(stroke)) {
      throw new IllegalArgumentException("Stroke with ID " + stroke.getId() + " does not exist in the document.");
    }
  }

  public final void removeFrom(InkModel inkModel, boolean insert) {
    Intrinsics.checkNotNullParameter(inkModel, "inkModel");
    StrokeSpline stroke = this.data;
    Intrinsics.checkNotNullParameter(stroke, "stroke");

    // Mirrors applyToModel: when insert is false, nothing is removed.
    if (insert) {
      InkModelData layers = inkModel.layers;
      layers.strokes.remove(stroke);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }

    if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(StrokeNode.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
      return false;
    }

    StrokeNode otherNode = (StrokeNode) other;
    if (!Intrinsics.areEqual(getId(), otherNode.getId())) {
      return false;
    }

    if (!Intrinsics.areEqual(data, otherNode.data)) {
      return false;
    }

    if (!Intrinsics.areEqual(fragment, otherNode.fragment)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Computes 17 * (data hash + 17 * id hash) + fragment hash, with a missing fragment counting
    // 0. An id hashing to 1 and data to 2 give 17 * 19 = 323.
    int a = 17 * getId().hashCode();
    int b = 17 * (data.hashCode() + a);
    StrokeFragment fragment = this.fragment;
    int c = b + (fragment != null ? fragment.hashCode() : 0);
    return c;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
