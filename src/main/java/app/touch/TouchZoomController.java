/*
 * Turns touches into pans of a PathRenderingView. A down event records an anchor in lastPoint,
 * each move sends the offset from that anchor to applyTransform as a non-final step, and the final
 * up sends a final step. A single finger pans only while the view's input type is
 * GestureState.Active; two pointers pan by their midpoint whatever the input type. lastPoint is
 * not advanced on moves, so every transform carries the total offset since the anchor, not a
 * per-event delta.
 */
package app.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.renreria.canvas.base.PathRenderingView;

import app.ink.TextInputLayoutHelper;

import touch.GestureState;

import kotlin.jvm.internal.Intrinsics;

public final class TouchZoomController {
    public final PathRenderingView renderingView;
    public PointF lastPoint;
    public PointF panPoint = new PointF();
    public long lastEventTime;

    public TouchZoomController(PathRenderingView renderingView) {
        this.renderingView = renderingView;
        this.lastPoint = new PointF();
    }

    /**
     * At scale 2, a point moving from x=100 to x=140 gives dx = (100 - 140) / 2 = -20. The time
     * passed on is that of the last down event, not of the current one. Non-final points are kept
     * in panPoint for reuse at ACTION_UP.
     */
    public final void panBy(PointF point, boolean isFinal) {
        float scale = renderingView.getCurrentScale();
        if (!isFinal) this.panPoint = point;
        // Offset from the last anchor point, converted to canvas units
        float dy = (this.lastPoint.y - point.y) / scale;
        float dx = (this.lastPoint.x - point.x) / scale;
        renderingView.applyTransform(dx, dy, renderingView.getCurrentScale(), this.lastEventTime, isFinal, 1);
    }

    public final void onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getActionMasked();
        PointF midpoint;
        switch (action) {
            // Both record the event time even when no anchor is set.
            case MotionEvent.ACTION_DOWN:
                // The anchor moves only for one finger in Active mode; a stylus down keeps the
                // previous lastPoint.
                if (event.getPointerCount() == 1 && event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                    if (Intrinsics.areEqual(renderingView.getCurrentInputType(), GestureState.Active.INSTANCE)) {
                        this.lastPoint.x = event.getX(0);
                        this.lastPoint.y = event.getY(0);
                    }
                }
                lastEventTime = event.getEventTime();
                // Resetting panPoint to the anchor makes an up with no move in between end with a
                // zero offset.
                panPoint = new PointF(lastPoint.x, lastPoint.y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the arrival of the second pointer re-anchors, at the midpoint of the two; a
                // third pointer leaves the anchor alone.
                if (event.getPointerCount() == 2) {
                    PointF p1 = new PointF(event.getX(0), event.getY(0));
                    PointF p2 = new PointF(event.getX(1), event.getY(1));
                    midpoint = TextInputLayoutHelper.midpoint(p1, p2);
                    lastPoint = midpoint;
                }
                lastEventTime = event.getEventTime();
                panPoint = new PointF(lastPoint.x, lastPoint.y);
                break;
        }
        // Moves with three or more pointers, or with one non-finger pointer, pan nothing.
        if (action == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 2) {
                PointF p1 = new PointF(event.getX(0), event.getY(0));
                PointF p2 = new PointF(event.getX(1), event.getY(1));
                PointF midPoint = TextInputLayoutHelper.midpoint(p1, p2);
                panBy(midPoint, false);
            } else if (event.getPointerCount() == 1) {
                if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                    if (Intrinsics.areEqual(renderingView.getCurrentInputType(), GestureState.Active.INSTANCE)) {
                        PointF singlePoint = new PointF(event.getX(0), event.getY(0));
                        panBy(singlePoint, false);
                    }
                }
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            // ACTION_UP comes only when the last pointer lifts, and ACTION_POINTER_UP is not
            // handled, so lifting one of two fingers sends no final step.
            if (event.getPointerCount() == 1) {
                // A finger that pans alone ends where it lifts; any other pan (two fingers, or a
                // tool that set no anchor) ends where its last move left it.
                boolean anchored = event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER
                        && Intrinsics.areEqual(renderingView.getCurrentInputType(), GestureState.Active.INSTANCE);
                PointF endPoint = anchored ? new PointF(event.getX(0), event.getY(0)) : panPoint;
                panBy(endPoint, true);
            }
        }
    }
}
