/*
 * Immutable range over a stroke's control points, running from a start point index and parameter t
 * to an end index and t. The constructor rejects any out-of-range combination, and equals and
 * hashCode compare all four values.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StrokeFragment {
  public final int fromPointIndex;
  public final int toPointIndex;
  public final float fromTValue;
  public final float toTValue;

  public StrokeFragment(float fromTValue, float toTValue, int fromPointIndex, int toPointIndex) {
    this.fromPointIndex = fromPointIndex;
    this.toPointIndex = toPointIndex;
    this.fromTValue = fromTValue;
    this.toTValue = toTValue;

    if (fromPointIndex < 0) {
      String message = new StringBuilder()
          .append("fromPointIndex")
          .append(" value must be non-negative")
          .toString();
      throw new IllegalArgumentException(message);
    } else if (toPointIndex - fromPointIndex < 3) {
      String message = new StringBuilder()
          .append("At least 4 points are")
          .append(" required (toPointIndex - fromPointIndex >= 3)")
          .toString();
      throw new IllegalArgumentException(message);
    } else if (!(fromTValue >= 0.0F && fromTValue < 1.0F)) {
      String message = new StringBuilder()
          .append("fromTValue").append(" value must be in the interval").append(" ").append("[0, 1)").toString();
      throw new IllegalArgumentException(message);
    } else {
      if (!(toTValue > 0.0F && toTValue <= 1.0F)) {
        String message = new StringBuilder().append("toTValue")
            .append(" value must be in the interval").append(" ").append("(0, 1]").toString();
        throw new IllegalArgumentException(message);
      } else if (fromPointIndex == toPointIndex - 3 && toTValue <= fromTValue) {
        String message = "The value must be in the interval (fromTValue, 1]";
        throw new IllegalArgumentException(message);
      }

    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }

    if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(StrokeFragment.class),
        Reflection.getOrCreateKotlinClass(other.getClass())) ^ true) {
      return false;
    }

    StrokeFragment that = (StrokeFragment) other;

    if (this.fromPointIndex != that.fromPointIndex) {
      return false;
    }
    if (this.toPointIndex != that.toPointIndex) {
      return false;
    }
    if ((this.fromTValue == that.fromTValue) ^ true) {
      return false;
    }
    if ((this.toTValue == that.toTValue) ^ true) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = (this.fromPointIndex * 17 + this.toPointIndex) * 17;
    // -0.0F passes the fromTValue check and equals compares it with ==, where -0.0F == 0.0F, yet
    // Float.hashCode differs for the two, so it is mapped to 0.0F to keep equal objects hashing
    // alike; toTValue cannot be -0.0F because it must be positive.
    result = (Float.hashCode(this.fromTValue == 0.0F ? 0.0F : this.fromTValue) + result) * 17;
    return Float.hashCode(this.toTValue) + result;
  }

  @Override
  public final String toString() {
    return "StrokeFragment(fromPointIndex=" + this.fromPointIndex + ", toPointIndex=" +
        this.toPointIndex + ", fromTValue=" + this.fromTValue + ", toTValue=" +
        this.toTValue + ')';
  }
}
