package app.lasso;

import android.view.MotionEvent;
import android.view.View;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;

import kotlin.jvm.internal.Ref;

/**
 * Touch listener of the four corner knobs of a selection overlay. The refs hold the state of the
 * resize drag that the knobs share; the overlay does the work.
 */
public final class KnobTouchListener implements View.OnTouchListener {
    public final SelectionOverlay overlay;
    public final Ref.ObjectRef initialOppositePointer;
    public final Ref.FloatRef initialDistance;
    public final Ref.FloatRef maxZoom;
    public final Ref.FloatRef movedDistance;

    public KnobTouchListener(SelectionOverlay overlay, Ref.ObjectRef initialOppositePointer, Ref.FloatRef initialDistance,
            Ref.FloatRef maxZoom, Ref.FloatRef movedDistance) {
        this.overlay = overlay;
        this.initialOppositePointer = initialOppositePointer;
        this.initialDistance = initialDistance;
        this.maxZoom = maxZoom;
        this.movedDistance = movedDistance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SelectionOverlay._KnobTouchListener(overlay, initialOppositePointer, initialDistance, maxZoom, movedDistance, view, event);
        return true;
    }
}
