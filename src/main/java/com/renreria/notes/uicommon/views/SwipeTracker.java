/*
 * Hosts swipe_tracking_layout and sets its progress bar to a maximum of 100 at construction.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTracker extends ConstraintLayout {
    public LinkedHashMap viewCache;

    public SwipeTracker(Context context) {
        this(context, null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SwipeTracker(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SwipeTracker(Context context, AttributeSet attrs, int i) {
        // Bit 2 of i replaces attrs with null, as the one-argument constructor's flag 6 does.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        View view = null;
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        inflate(context, R.layout.swipe_tracking_layout, this);

        LinkedHashMap cache = this.viewCache;
        // Uses the same lazy view cache as the other views here; the progress bar is stored in
        // viewCache on first lookup.
        View cachedView = (View) cache.get(R.id.swipe_tracker_progress);
        if (cachedView == null) {
            cachedView = this.findViewById(R.id.swipe_tracker_progress);
            // If the layout lacks swipe_tracker_progress, view stays null and setMax throws
            // NullPointerException.
            if (cachedView != null) {
                view = cachedView;
                cache.put(R.id.swipe_tracker_progress, view);
            }
        } else
            view = cachedView;
        ((ProgressBar) view).setMax(100);
    }
}
