/*
 * Base for one stroke-processing stage that reads from a ResultSource and is itself a
 * ResultSource, so stages chain. getCurrent and getNext defer to the subclass's computeCurrent and
 * computeNext, while startStroke keeps the first and last flags that readers see through isFirst
 * and isLast.
 */
package app.ink2;

import kotlin.jvm.internal.Intrinsics;

public abstract class StrokeProcessor<Input, Output> implements ResultSource<Output>, StrokeHandler {
   public ResultSource<Input> dataProvider;
   public boolean enabled;
   public boolean last;
   public boolean first;
   public Output result;

   public StrokeProcessor(Output result, boolean enabled) {
      this.result = result;
      this.enabled = enabled;
      // last starts true so the first startStroke(true, ...) is accepted.
      this.last = true;
   }

   public abstract Output computeCurrent();

   public abstract Output computeNext();

   @Override
   public final Output getCurrent() {
      return this.computeCurrent();
   }

   @Override
   public final ResultSource getDataProvider() {
      return this.dataProvider;
   }

   @Override
   public final Output getNext() {
      return this.computeNext();
   }

   @Override
   public final boolean isFirst() {
      return this.first;
   }

   @Override
   public final boolean isLast() {
      return this.last;
   }

   public void reset() {
      this.first = false;
      this.last = true;
   }

   public final void setDataProvider(StrokeBoundary dataProvider) {
      Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
      // A boundary that is not a ResultSource throws ClassCastException here.
      this.dataProvider = (ResultSource) dataProvider;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      // Toggling clears first and sets last, so the next stroke may start at once.
      this.reset();
   }

   public void startStroke(boolean first, boolean last) {
      // startStroke(true, false) then startStroke(true, true) throws, since the first stroke never
      // ended; a startStroke(false, true) between them lets it pass.
      if (first && !this.last) {
         String message = "Cannot start new stroke before the previous is ended.";
         throw sneakyThrow(new Exception(message));
      } else {
         if (first) {
            this.reset();
         }

         this.first = first;
         this.last = last;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
