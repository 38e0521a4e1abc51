/*
 * Holds a SpatialModel together with a result store, an item list and a pool of
 * SelectWholeStrokeProcessor objects. The pool creates processors on demand through the inner
 * factory, and the factory builds every processor around this controller's single store, so all
 * pooled processors share one result object.
 */
package spatial;

import ink.stroke.SpatialModel;
import app.ink.spline.MutexObjectPool;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpatialController {
   public final SelectWholeStrokeResult store;

   public final ArrayList items;
   public final MutexObjectPool<SelectWholeStrokeProcessor> lazyCache;
   public final SpatialModel spatialModel;

   public SpatialController(SpatialModel spatialModel) {
      Intrinsics.checkNotNullParameter(spatialModel, "spatialModel");
      this.spatialModel = spatialModel;
      // The store is assigned before the pool is built, so processors get a non-null store even if
      // the pool calls its factory at once.
      this.store = new SelectWholeStrokeResult();
      this.items = new ArrayList<>();

      // Creates the pooled processors on demand
      final class ProcessorFactory extends Lambda implements Function0 {
         public ProcessorFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return new SelectWholeStrokeProcessor(SpatialController.this.store);
         }
      }
      this.lazyCache = new MutexObjectPool<>(new ProcessorFactory());
   }
}
