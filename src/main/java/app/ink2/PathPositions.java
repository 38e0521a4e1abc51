/*
 * Works out where each point property sits within a path's flag set: parse stores pathId, counts
 * its set bits into length, and asks NoteUtils for the index of X, Y and the other properties.
 */
package app.ink2;

import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;

public final class PathPositions {
   /**
    * -1 until parse fills the field in.
    */
   public int x = -1;
   public int y = -1;
   public int size = -1;
   public int rotation = -1;
   public int scaleX = -1;
   public int scaleY = -1;
   public int offsetX = -1;
   public int offsetY = -1;
   public int pathId;
   public int length = -1;
   public int extra = -1;

   public final void parse(int pathId) {
      this.pathId = pathId;
      this.length = NoteUtils.bitCount(pathId);
      this.x = NoteUtils.getFlagIndex(pathId, PathPoint.Property.X);
      this.y = NoteUtils.getFlagIndex(pathId, PathPoint.Property.Y);
      int xIndex = this.x;
      int yIndex = 0;
      if (xIndex == 0) {
         yIndex = this.y;
      }

      // Anything but X at 0 and Y at 1 throws; pathId, length, x and y are already overwritten by
      // then, while the other indices keep earlier values.
      if (xIndex != 0 || yIndex != 1) {
         String message = "The path must contain X and Y positions.";
         // The checked Exception escapes without a throws clause, so catch blocks for
         // RuntimeException miss it.
         throw sneakyThrow(new Exception(message));
      } else {
         this.size = NoteUtils.getFlagIndex(pathId, PathPoint.Property.SIZE);
         this.rotation = NoteUtils.getFlagIndex(pathId, PathPoint.Property.ROTATION);
         this.scaleX = NoteUtils.getFlagIndex(pathId, PathPoint.Property.SCALE_X);
         this.scaleY = NoteUtils.getFlagIndex(pathId, PathPoint.Property.SCALE_Y);
         this.offsetX = NoteUtils.getFlagIndex(pathId, PathPoint.Property.OFFSET_X);
         this.offsetY = NoteUtils.getFlagIndex(pathId, PathPoint.Property.OFFSET_Y);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
