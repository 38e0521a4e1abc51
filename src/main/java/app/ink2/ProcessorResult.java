/*
 * Pair of final addition and prediction values with value-based equals, hashCode and toString.
 */
package app.ink2;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessorResult<T> {
   public final T addition;
   public final T prediction;

   public ProcessorResult(T addition, T prediction) {
      this.addition = addition;
      this.prediction = prediction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // instanceof ignores the type argument, so results of different T compare equal when both
      // fields match.
      if (!(other instanceof ProcessorResult)) {
         return false;
      }

      ProcessorResult<?> result = (ProcessorResult<?>) other;
      // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise.
      if (!Intrinsics.areEqual(this.addition, result.addition)) {
         return false;
      }

      return Intrinsics.areEqual(this.prediction, result.prediction);
   }

   @Override
   public final int hashCode() {
      int additionHash;
      if (this.addition == null) {
         additionHash = 0;
      } else {
         additionHash = this.addition.hashCode();
      }

      // Nulls hash as 0; addition hash 2 and prediction hash 3 give 2 * 31 + 3 = 65, overflow
      // wrapping as int.
      int scaled = additionHash * 31;
      int predictionHash;
      if (this.prediction == null) {
         predictionHash = 0;
      } else {
         predictionHash = this.prediction.hashCode();
      }

      return scaled + predictionHash;
   }

   @Override
   public final String toString() {
      // Prints e.g. ProcessorResult(addition=a, prediction=null).
      StringBuilder builder = new StringBuilder();
      builder.append("ProcessorResult(addition=");
      builder.append(this.addition);
      builder.append(", prediction=");
      builder.append(this.prediction);
      builder.append(')');
      return builder.toString();
   }
}
