/*
 * Gesture listener that calls the supplied callback on every double tap, then returns the
 * superclass result, which for SimpleOnGestureListener is false.
 */
package com.renreria.notes.uicommon.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class GestureDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final Function0<Unit> resetZoom;

    public GestureDoubleTapListener(Function0<Unit> resetZoom) {
        super();
        this.resetZoom = resetZoom;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        resetZoom.invoke();
        return super.onDoubleTap(e);
    }
}
