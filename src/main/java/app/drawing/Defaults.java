package app.drawing;

import android.graphics.Bitmap;

/**
 * Defaults shared by the canvas layers.
 */
public final class Defaults {
    /** Pixel format of every layer bitmap: full colour with alpha, so layers can be stacked. */
    public static final Bitmap.Config pixelConfig = Bitmap.Config.ARGB_8888;

    private Defaults() {
    }
}
