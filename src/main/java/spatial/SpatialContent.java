/*
 * Pairs a list of FloatList entries with their Bounds, keeping both references exactly as given.
 */
package spatial;

import app.geometry2.Bounds;
import app.ink.spline.FloatList;

import java.util.ArrayList;
import java.util.List;

public final class SpatialContent {
   public final List<FloatList> contents;
   public final Bounds metadata;

   public SpatialContent(ArrayList contents, Bounds metadata) {
      this.contents = contents;
      this.metadata = metadata;
   }
}
