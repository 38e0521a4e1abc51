package com.renreria.notes.uicommon.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ff.k_2;

import pf.a_2;

public final class GestureDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final a_2<k_2> resetZoom;

    public GestureDoubleTapListener(a_2<k_2> resetZoom) {
        super();
        this.resetZoom = resetZoom;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // The callback runs first. The result is then the superclass default.
        resetZoom.a();
        return super.onDoubleTap(e);
    }
}
