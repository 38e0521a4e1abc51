/*
 * Contract for routing MotionEvents to an attached TouchTarget and deciding interception.
 */
package app.input;

import android.view.MotionEvent;


public interface TouchListener {
   void attachTarget(TouchTarget target);

   void dispatchTouchEvent(MotionEvent event);

   void reset();

   boolean shouldIntercept(TouchTarget target);
}
