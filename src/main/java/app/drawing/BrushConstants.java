/*
 * Exposes one shared Defaults instance whose static pixelConfig sets bitmaps to ARGB_8888, four
 * bytes per pixel.
 */
package app.drawing;

import android.graphics.Bitmap;

/**
 * Shared drawing defaults.
 */
public interface BrushConstants {

    Defaults defaults = Defaults.instance;

    final class Defaults {

        public final static Defaults instance = new Defaults();

        public final static Bitmap.Config pixelConfig = Bitmap.Config.ARGB_8888;
    }

}
