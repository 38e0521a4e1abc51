/*
 * Static collection helpers: one reads a size cheaply when the iterable is a Collection, and the
 * other joins nested iterables into a new ArrayList.
 */
package app.collect;

import app.ink.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import runtime.Intrinsics;

public class CollectionsKt extends LazyKt {

   public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
      Intrinsics.checkParameterIsNotNull(iterable, "<this>");
      int size;
      if(iterable instanceof Collection) {
         size = ((Collection)iterable).size();
      } else {
         size = defaultSize;
      }

      return size;
   }

   public static final ArrayList flatten(Collection collection) {
      ArrayList list = new ArrayList();
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         // Each element is cast to Iterable, so an element that is not iterable throws
         // ClassCastException and stops the copy.
         MutableCollections.addAll((Iterable)iterator.next(), list);
      }

      return list;
   }
}
