/*
 * Shared error consumer for the shading-bitmap job started in onSizeChanged. It logs the throwable
 * and does not touch wheelBitmap, so the fallback gradients or the older bitmap stay on screen.
 */
package com.renreria.uicomponents.colors.picker.wheel;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class WheelOverlayErrorHandler<T> implements Consumer {
    public static final WheelOverlayErrorHandler INSTANCE;

    @Override
    public final void accept(Object error) {
        Log.e("HsvWheelPickerView", "Failed to load wheel overlay bitmap!", (Throwable) error);
    }

    static {
        WheelOverlayErrorHandler handler = new WheelOverlayErrorHandler();
        INSTANCE = handler;
    }
}
