/*
 * Tracks the pointers touching a view and keeps one of them as the active pointer: the tracked
 * pointer with the smallest Y, which is top-most on screen. ActivePointers holds the tracked ids
 * in touch order. onMotionEvent adds and removes ids, recomputes the top-most one after each down
 * or pointer-up, and keeps activeIndex in step, since event indices shift as pointers come and go.
 * A change of active pointer on an extra touch also updates the canvas listener's tool state.
 */
package touch;

import android.view.MotionEvent;

import app.canvas.CanvasViewModel;
import app.input.TouchListener;
import app.ink.stroke.Tool;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PointerTracker {
   public final TouchListener listener;
   public final ActivePointers pointers;
   /**
    * Set when a stylus touches during a gesture, then copied to wasStylusAtLastUp and cleared on
    * up or cancel.
    */
   public boolean stylusActive;
   public boolean isPointerDown;
   /**
    * -1 means no active pointer. activeIndex indexes the current event, while activePointerId is
    * the stable id.
    */
   public int activeIndex;
   public int activePointerId;
   public boolean wasStylusAtLastUp;

   public PointerTracker(TouchListener listener) {
      this.listener = listener;
      this.pointers = new ActivePointers();
      this.activeIndex = -1;
      this.activePointerId = -1;
   }

   public final void onMotionEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");

      final int action = event.getActionMasked();
      final int pointerIndex = event.getActionIndex();

      switch (action) {
         case 0: // ACTION_DOWN
            pointers.addPointer(event);
            if (event.getToolType(pointerIndex) == 2) {
               this.stylusActive = true;
            }
            int nearestId = this.pointers.nearestPointerId(event);
            this.isPointerDown = true;
            this.activeIndex = pointerIndex;
            this.activePointerId = nearestId;
            break;

         case 1:  // ACTION_UP
         case 3: // ACTION_CANCEL
            // The whole list is cleared only here, so ACTION_DOWN relies on the previous gesture
            // having ended with up or cancel.
            this.pointers.points.clear();
            this.activePointerId = -1;
            this.activeIndex = -1;
            this.isPointerDown = false;

            this.wasStylusAtLastUp = this.stylusActive;
            if (wasStylusAtLastUp) {
               this.stylusActive = false;
            }
            break;

         case 2: // ACTION_MOVE
            int pointersCount = event.getPointerCount();
            // When the cached index is past the last pointer, for example activeIndex 2 with 2
            // pointers, it is looked up again from the id and may become -1.
            if (pointersCount - 1 < this.activeIndex) {
               this.activeIndex = event.findPointerIndex(this.activePointerId);
            }
            break;

         case 5: // ACTION_POINTER_DOWN
            pointers.addPointer(event);

            if (event.getToolType(pointerIndex) == 2) {
               this.stylusActive = true;
            }

            final int newActivePtrId = pointers.nearestPointerId(event);
            // When the top-most pointer is unchanged, only its index is refreshed, because adding
            // a pointer can shift indices.
            if (this.activePointerId == newActivePtrId) {
               this.activeIndex =  event.findPointerIndex(this.activePointerId);
            } else {
               // The top-most pointer changed
               this.activePointerId = newActivePtrId;
               this.activeIndex = event.findPointerIndex(this.activePointerId);

               final TouchListener navTouchListener = this.listener;
               if (navTouchListener != null) {
                  // A non-null listener must be a CanvasViewModel.PointerListener, or this cast
                  // throws ClassCastException.
                  CanvasViewModel.PointerListener pointerListener = (CanvasViewModel.PointerListener) navTouchListener;
                  // With a tool other than pen or highlighter, the recorder is reset and the next
                  // begin is skipped before the current frame state is posted. With pen or
                  // highlighter, the tool becomes the eraser instead.
                  if (!Intrinsics.areEqual(pointerListener.this$0.drawModeState.getTool(), Tool.PenTool.INSTANCE)
                      && !Intrinsics.areEqual(pointerListener.this$0.drawModeState.getTool(), Tool.HighlighterTool.INSTANCE)) {
                     pointerListener.this$0.resetRecorder();
                     CanvasViewModel canvasViewModel = pointerListener.this$0;
                     canvasViewModel.skipNextBegin = true;
                     canvasViewModel.postState(canvasViewModel.currentFrameDetails());
                  } else {
                     pointerListener.this$0.drawModeState.setTool(Tool.EraserTool.INSTANCE);
                  }
               }
            }
            break;

         case 6: // ACTION_POINTER_UP
            ActivePointers pointerList = this.pointers;
            int pointerId = event.getPointerId(pointerIndex);
            for (Pair<Integer, Integer> pair : pointerList.points) {
               if (((Number)pair.getFirst()).intValue() == pointerId) {
                  // The loop breaks right after removal so the iterator never advances over the
                  // changed list, which would throw ConcurrentModificationException.
                  pointerList.points.remove(pair);
                  break;
               }
            }

            // The lifted id is already gone from points, so it cannot be chosen even though this
            // event still reports that pointer.
            final int nearestPointerId = this.pointers.nearestPointerId(event);
            if (this.activePointerId == nearestPointerId) {
               this.activeIndex = event.findPointerIndex(this.activePointerId);
            } else {
               // When the top-most pointer changed, no pointer is active until the next down.
               this.activePointerId = -1;
               this.activeIndex = -1;
            }
            break;
      }
   }


   public static final class ActivePointers {
      public final ArrayList<Pair<Integer, Integer>> points = new ArrayList<>();

      /**
       * Returns the tracked id with the smallest Y, starting from the first tracked id; for
       * example, id 0 at y=300 and id 1 at y=120 gives 1. It returns -1 when nothing is tracked or
       * when the first tracked id is absent from the event.
       */
      public final int nearestPointerId(MotionEvent event) {
         Intrinsics.checkNotNullParameter(event, "event");

         int nearestPointerId = -1;
         int pointerCount = event.getPointerCount();
         float nearestTouchPointY = Float.MAX_VALUE;

         if (this.points.size() > 0 && event.getPointerCount() > 0) {
            nearestPointerId = ((Number)this.points.get(0).getFirst()).intValue();
            int firstIndex = event.findPointerIndex(nearestPointerId);
            if (firstIndex == -1) {
               return -1;
            }

            nearestTouchPointY = event.getY(firstIndex);
         }

         // Other ids are compared only when the event has more than one pointer, and the scan
         // stops at the first tracked id missing from the event, keeping the best found so far.
         if (pointerCount > 1) {
            int i = 1;
            int size = this.points.size();
            if (1 < size) {
               do {
                  int otherPointerId = ((Number)this.points.get(i).getFirst()).intValue();
                  final int otherIndex = event.findPointerIndex(otherPointerId);
                  if (otherIndex == -1) {
                     return nearestPointerId;
                  }

                  float otherYpos = event.getY(otherIndex);
                  if (otherYpos < nearestTouchPointY) {
                     nearestTouchPointY = otherYpos;
                     nearestPointerId = otherPointerId;
                  }

                  ++i;
               } while(i < size);
            }
         }

         return nearestPointerId;
      }

      /**
       * Appends the id of the pointer that caused this event, paired with 2 or 1 as its tool kind,
       * so the list stays in touch order.
       */
      public final void addPointer(MotionEvent event) {
         Intrinsics.checkNotNullParameter(event, "event");
         int actionIndex = event.getActionIndex();
         int pointerId = event.getPointerId(actionIndex);

         if (event.getToolType(actionIndex) == 2) {
            // TOOL_TYPE_STYLUS is type 2;
            this.points.add(new Pair<>(pointerId, 2));
         } else {
            this.points.add(new Pair<>(pointerId, 1));
         }
      }

      public ActivePointers() {}
   }
}
