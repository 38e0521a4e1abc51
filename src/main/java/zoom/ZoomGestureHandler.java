/*
 * Detects a two-finger pinch and then scales and pans the view so that the content under the
 * fingers stays under them. dispatchTouchEvent must run first, because it records downTime and
 * sets lastTime to -1. The first shouldIntercept call then records the start points; later calls
 * check timing and finger movement, and on acceptance capture the focus point, base scale and base
 * distance that attachTarget uses on each update.
 */
package zoom;

import app.ink.TextInputLayoutHelper;
import app.input.TouchListener;
import touch.TouchInfo;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renreria.canvas.base.PathRenderingView;

/** Handles pinch-to-zoom gestures on a {@link PathRenderingView} */
public final class ZoomGestureHandler implements TouchListener {

  public final PathRenderingView view;

  /** Set once the touch has been released, cleared when a pinch starts */
  public boolean scaling;

  /** Time of initial press in UI event time ({@code uptimeMillis}) */
  public long downTime;

  /** Timestamp of the first intercept check, {@code -1} until then */
  public long lastTime;

  /**
   * These are the starting finger positions of the gesture, null until the first shouldIntercept
   * call.
   */
  public PointF startPointA;
  public PointF startPointB;
  public final PointF currentPointA = new PointF();
  public final PointF currentPointB = new PointF();
  /**
   * The finger distance when the baseline was taken, used as the divisor of the scale ratio.
   */
  public float baseDistance;

  /**
   * The matrix-mapped distance between the start points; shouldIntercept compares later distances
   * against it.
   */
  public float initialDistance;

  /**
   * The view scale when the baseline was taken.
   */
  public float baseScale;
  /**
   * The finger midpoint at the baseline, divided by baseScale.
   */
  public PointF focusPoint = new PointF();

  public ZoomGestureHandler(PathRenderingView view) {
    this.view = view;
  }

  @Override
  public void reset() {
    float scale = view.getCurrentScale();
    // Reapplies the view's current left/top offset and scale, passing true where attachTarget
    // passes false.
    view.applyTransform(view.getCurrentViewRect().left, view.getCurrentViewRect().top, scale, downTime, true, 2);
  }

  @Override
  public void attachTarget(TouchInfo touchInfo) {
    // The XOR is true only when the state changes. A release while pinching sets scaling to mark
    // the pinch ended, and a new touch after a release takes a fresh baseline before any update.
    if (scaling ^ touchInfo.released) {
      if (touchInfo.released) {
        scaling = true;
        return;
      }
      scaling = false;
      // A missing finger reads as (-1, -1).
      currentPointA.x = touchInfo.firstPoint != null ? touchInfo.firstPoint.x : -1;
      currentPointA.y = touchInfo.firstPoint != null ? touchInfo.firstPoint.y : -1;
      currentPointB.x = touchInfo.secondPoint != null ? touchInfo.secondPoint.x : -1;
      currentPointB.y = touchInfo.secondPoint != null ? touchInfo.secondPoint.y : -1;
      focusPoint = TextInputLayoutHelper.midpoint(currentPointA, currentPointB);
      baseScale = view.getCurrentScale();
      // Dividing by the base scale gives a midpoint that is independent of scale, which the update
      // branch compares against the new midpoint divided by the new scale.
      focusPoint.x /= baseScale;
      focusPoint.y /= baseScale;
      baseDistance = TextInputLayoutHelper.distance(currentPointA, currentPointB);
    } else if (!touchInfo.released) {
      Matrix matrix = view.getMatrix();
      currentPointA.x = touchInfo.firstPoint != null ? touchInfo.firstPoint.x : -1;
      currentPointA.y = touchInfo.firstPoint != null ? touchInfo.firstPoint.y : -1;
      currentPointB.x = touchInfo.secondPoint != null ? touchInfo.secondPoint.x : -1;
      currentPointB.y = touchInfo.secondPoint != null ? touchInfo.secondPoint.y : -1;
      if (matrix != null) {
        TextInputLayoutHelper.mapPoint(currentPointA, matrix);
        TextInputLayoutHelper.mapPoint(currentPointB, matrix);
      }
      float distance = TextInputLayoutHelper.distance(currentPointA, currentPointB);
      // For example, a base distance of 200, a current distance of 300 and a base scale of 1.5
      // give 300 / 200 * 1.5 = 2.25.
      view.setCurrentScale(distance / baseDistance * baseScale);
      // limit the final scale from 100% to 400%
      view.setCurrentScale(Math.max(1, Math.min(4, view.getCurrentScale())));
      PointF touchPoint = TextInputLayoutHelper.midpoint(currentPointA, currentPointB);
      float scale = view.getCurrentScale();
      // The offset keeps the baseline content point under the new midpoint; for example, focus 50
      // and midpoint 200 at scale 2 give 50 - 100 = -50.
      float translateX = focusPoint.x - touchPoint.x / scale;
      float translateY = focusPoint.y - touchPoint.y / scale;
      view.applyTransform(translateX, translateY, scale, downTime, false, 2);
    }
  }

  @Override
  public boolean shouldIntercept(TouchInfo touchInfo) {
    // The first call only records the start points, mapped through the view matrix when there is
    // one, and their distance; it never intercepts.
    if (lastTime == -1) {
      lastTime = touchInfo.timestamp;
      startPointA = new PointF();
      startPointB = new PointF();
      Matrix matrix = view.getMatrix();
      startPointA.x = touchInfo.firstPoint != null ? touchInfo.firstPoint.x : -1;
      startPointA.y = touchInfo.firstPoint != null ? touchInfo.firstPoint.y : -1;
      startPointB.x = touchInfo.secondPoint != null ? touchInfo.secondPoint.x : -1;
      startPointB.y = touchInfo.secondPoint != null ? touchInfo.secondPoint.y : -1;
      if (matrix != null) {
        TextInputLayoutHelper.mapPoint(startPointA, matrix);
        TextInputLayoutHelper.mapPoint(startPointB, matrix);
      }
      initialDistance = TextInputLayoutHelper.distance(startPointA, startPointB);
      return false;
    }
    // 100ms time delay
    if (lastTime - downTime > 100) {
      // lastTime is set only on the first call, so if that call came more than 100 ms after
      // downTime, every later call in the gesture also refuses.
      return false;
    }
    // 1000ms time delay
    if (SystemClock.uptimeMillis() - downTime > 1000) {
      // This check uses the live clock rather than event times, so interception stops a second
      // after the press.
      return false;
    }
    Matrix matrix = view.getMatrix();
    currentPointA.x = touchInfo.firstPoint != null ? touchInfo.firstPoint.x : -1;
    currentPointA.y = touchInfo.firstPoint != null ? touchInfo.firstPoint.y : -1;
    currentPointB.x = touchInfo.secondPoint != null ? touchInfo.secondPoint.x : -1;
    currentPointB.y = touchInfo.secondPoint != null ? touchInfo.secondPoint.y : -1;
    if (matrix != null) {
      TextInputLayoutHelper.mapPoint(currentPointA, matrix);
      TextInputLayoutHelper.mapPoint(currentPointB, matrix);
    }
    // Movements are divided by density to compare them in dp; on a screen with density 2, 8 dp is
    // 16 raw pixels.
    float density = view.getContext().getResources().getDisplayMetrics().density;
    float moveA = TextInputLayoutHelper.distance(startPointA, currentPointA) / density;
    float moveB = TextInputLayoutHelper.distance(startPointB, currentPointB) / density;
    // each point has to move at least 8 density pixels
    if (moveA < 8 || moveB < 8) {
      return false;
    }
    // Both fingers must move by similar amounts; for example, moves of 10 dp and 25 dp give a
    // ratio of 2.5 and are rejected.
    if (Math.max(moveA, moveB) / Math.min(moveA, moveB) > 2f) {
      return false;
    }
    float distance = Math.abs(initialDistance - TextInputLayoutHelper.distance(currentPointA, currentPointB)) / density;
    // When getScaleX is 1, the finger spacing must also change by at least 8 dp; at other scales
    // this check is skipped, so a steady two-finger drag still intercepts.
    if (view.getScaleX() == 1 && distance < 8) {
      return false;
    }
    // On acceptance this takes the same baseline as attachTarget's restart branch, from raw touch
    // coordinates, while the checks above used matrix-mapped ones.
    scaling = false;
    currentPointA.x = touchInfo.firstPoint != null ? touchInfo.firstPoint.x : -1;
    currentPointA.y = touchInfo.firstPoint != null ? touchInfo.firstPoint.y : -1;
    currentPointB.x = touchInfo.secondPoint != null ? touchInfo.secondPoint.x : -1;
    currentPointB.y = touchInfo.secondPoint != null ? touchInfo.secondPoint.y : -1;
    focusPoint = TextInputLayoutHelper.midpoint(currentPointA, currentPointB);
    baseScale = view.getCurrentScale();
    focusPoint.x /= baseScale;
    focusPoint.y /= baseScale;
    baseDistance = TextInputLayoutHelper.distance(currentPointA, currentPointB);
    return true;
  }

  @Override
  public void dispatchTouchEvent(MotionEvent motionEvent) {
    // Puts the view's pivot at its origin, so that scaling is about the top-left corner.
    view.setPivotX(0);
    view.setPivotY(0);
    startPointA = null;
    startPointB = null;
    downTime = motionEvent.getEventTime();
    // A value of -1 makes the next shouldIntercept call record fresh start points.
    lastTime = -1;
  }

}
