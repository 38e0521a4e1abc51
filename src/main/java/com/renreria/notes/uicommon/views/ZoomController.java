/*
 * Zoom indicator that inflates its layout, shows or hides the zoom state panel, and prints a zoom
 * factor as a whole percentage. A double tap on the panel becomes a reset callback. All child
 * lookups go through the id cache, and the panel's touch listener feeds every event to a detector
 * driven by GestureDoubleTapListener.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.renreria.notes.R;

import kotlin.Unit;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class ZoomController extends LinearLayout {

    public LinkedHashMap viewCache = new LinkedHashMap();

    public ZoomController(Context context) {
        // Mask 6 sets bit 2, so attrs is null, while mask 4 from the next constructor keeps it.
        this(context, null, 6);
    }

    public ZoomController(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask makes attrs default to null.
    public ZoomController(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Inflates into this view, so the ids used below must exist in that layout.
        View.inflate(context, R.layout.zoom_controller_layout, this);
    }

    /**
     * Same id cache as in RenreriaTemplateLayout: hits are kept, and misses are looked up again each
     * time.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void setLayoutZoomVisible(boolean visible) {
        LinearLayout layoutZoomState = (LinearLayout) findCachedView(R.id.layoutZoomState);
        // false makes the panel GONE rather than INVISIBLE.
        ViewKt.setVisible(layoutZoomState, visible);
    }

    public final void setTextZoomStateValue(float zoom) {
        TextView textView = (TextView) findCachedView(R.id.txtZoomState);
        String zoomPercentage = getResources().getString(R.string.zoom_percentage);
        // The factor becomes a rounded percentage, so 1.25 gives 125 and 0.333 gives 33. The
        // format resource needs one integer placeholder, and String.format uses the default
        // locale.
        textView.setText(String.format(zoomPercentage, Arrays.copyOf(new Object[]{MathKt.roundToInt(zoom * 100)}, 1)));
    }

    /**
     * Each call installs a fresh touch listener and detector, replacing any earlier one.
     */
    public final void setZoomResetListener(Function0<Unit> resetZoom) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layoutZoomState);
        linearLayout.setOnTouchListener(new OnTouchListener() {
            // One detector per listener keeps tap timing across events, which double-tap detection
            // needs.
            private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDoubleTapListener(resetZoom));

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                this.gestureDetector.onTouchEvent(event);
                // Consuming every event, ACTION_DOWN included, keeps the rest of each gesture
                // coming to this listener.
                return true;
            }
        });
    }
}
