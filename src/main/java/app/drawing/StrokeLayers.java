/*
 * Holds the canvas and bitmap for each drawing layer: background, foreground images, all strokes,
 * current stroke, overlay and current frame. The fields are public and set from outside; the
 * getters return a layer or throw Kotlin's UninitializedPropertyAccessException naming the field,
 * while the is...Initialized checks test for null without throwing. The static helpers draw onto a
 * given canvas.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeLayers {

    /**
     * Each canvas pairs by name with a bitmap on the next line; nothing here ties a canvas to its
     * bitmap, so callers keep each pair in step.
     */
    public Canvas backgroundCanvas, foregroundImagesCanvas, allStrokesCanvas, currentStrokeCanvas, overlayCanvas;
    public Bitmap backgroundBitmap, foregroundImagesBitmap, allStrokesBitmap, currentStrokeBitmap, overlayBitmap;

    public Bitmap currentFrameBitmap;
    public Canvas currentFrameCanvas;

    public final Bitmap getCurrentFrameBitmap() {
        Bitmap bitmap = this.currentFrameBitmap;
        if (bitmap != null) {
            return bitmap;
        } else {
            // Throws instead of returning null, so a caller that reads a layer before it is
            // created fails at once with the field named.
            Intrinsics.throwUninitializedPropertyAccessException("currentFrameBitmap");
            throw null;
        }
    }

    public final Bitmap getAllStrokesBitmap() {
        Bitmap bitmap = this.allStrokesBitmap;
        if (bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("allStrokesBitmap");
            throw null;
        }
    }

    public final Canvas getAllStrokesCanvas() {
        Canvas canvas = this.allStrokesCanvas;
        if (canvas != null) {
            return canvas;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("allStrokesCanvas");
            throw null;
        }
    }

    public final Bitmap getCurrentStrokeBitmap() {
        Bitmap bitmap = this.currentStrokeBitmap;
        if (bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentStrokeBitmap");
            throw null;
        }
    }

    public final Bitmap getForegroundImagesBitmap() {
        Bitmap bitmap = this.foregroundImagesBitmap;
        if (bitmap != null) {
            return bitmap;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("foregroundImagesBitmap");
            throw null;
        }
    }

    /**
     * Lets callers test a layer before using its getter, avoiding the exception.
     */
    public final boolean isAllStrokesBitmapInitialized() {
        return this.allStrokesBitmap != null;
    }

    public final boolean isForegroundImagesBitmapInitialized() {
        return this.foregroundImagesBitmap != null;
    }

    /** True once the layers have been created for a canvas size. */
    public final boolean isInitialized() {
        // Tests only the six bitmaps, not the canvases, so a true result does not show that any
        // canvas is set.
        return this.allStrokesBitmap != null && this.currentStrokeBitmap != null && this.currentFrameBitmap != null
                && this.foregroundImagesBitmap != null && this.overlayBitmap != null && this.backgroundBitmap != null;
    }

    public static void drawBitmap(Canvas canvas, Bitmap bitmap, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Draws the bitmap with its top-left corner at the canvas origin, so layers of the same
        // size line up pixel for pixel.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    }

    public static void drawPath(Canvas canvas, Path path, Paint paint) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.drawPath(path, paint);
    }

}
