/*
 * A lazy, read-only iterator base in which hasNext asks the subclass's computeNext for one value
 * at a time, using the state field as the shared status. next hands out nextValue and then sets
 * state back to 2.
 */
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import solver.State;

public abstract class AbstractIterator<T> implements Iterator<T> {
   public int state = 2;
   public T nextValue;

   public abstract void computeNext();

   @Override
   public final boolean hasNext() {
      // State 4 is set just before computeNext runs, so a call to hasNext from inside computeNext
      // fails here.
      if(!(this.state != 4)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
         // Index 0 means a value is ready, index 2 that the iteration has ended.
         switch(State.toIndex(this.state)) {
         case 0:
            return true;
         case 2:
            return false;
         default:
            this.state = 4;
            this.computeNext();
            // hasNext reports a value only if computeNext has changed state to 1.
            return this.state == 1?true:false;
         }
      }
   }

   @Override
   public final T next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.state = 2;
         return this.nextValue;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
