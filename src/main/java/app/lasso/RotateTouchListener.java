package app.lasso;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;

import kotlin.jvm.internal.Ref;

/**
 * Touch listener of the rotate button of a selection overlay: dragging the button turns the
 * overlay about its centre, within the overlay's rotation limits.
 */
public final class RotateTouchListener implements View.OnTouchListener {
    /** Screen point of the last handled event, null outside a drag. */
    public final Ref.ObjectRef lastPoint;
    public final SelectionOverlay overlay;
    public final Rect visibleRect;
    /** Screen centre of the overlay, taken when the drag starts. */
    public final Ref.ObjectRef center;

    public RotateTouchListener(Ref.ObjectRef lastPoint, SelectionOverlay overlay, Rect visibleRect, Ref.ObjectRef center) {
        this.lastPoint = lastPoint;
        this.overlay = overlay;
        this.visibleRect = visibleRect;
        this.center = center;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PointF point = new PointF(event.getRawX(), event.getRawY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                overlay.getGlobalVisibleRect(visibleRect);
                center.element = new PointF(visibleRect.exactCenterX(), visibleRect.exactCenterY());
                lastPoint.element = point;
                view.performClick();
                break;
            case MotionEvent.ACTION_MOVE: {
                PointF previous = (PointF) lastPoint.element;
                PointF pivot = (PointF) center.element;
                if (previous != null && pivot != null) {
                    float angle = TransformLayout.normalizeAngle(TransformLayout.angleBetween(previous, pivot, point));
                    overlay.rotateBy(angle, overlay.getRotationLimits());
                    lastPoint.element = point;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPoint.element = null;
                center.element = null;
                break;
            default:
                break;
        }
        return true;
    }
}
