/*
 * Preview surface for the partial eraser, built on PathOverlayView. The background bitmap is
 * rendered from a drawable resource, scaled by the drawable's whole-number aspect ratio. The
 * foreground bitmap is a solid fill of the partial-eraser canvas color at the given size.
 */
package com.renreria.notes.edit.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.draw.PathOverlayView;

public final class PartialEraserSampleView extends PathOverlayView {
    public PartialEraserSampleView(Context context) {
        this(context, null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PartialEraserSampleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PartialEraserSampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Flag bit 2 means no attribute set was supplied.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }

    @Override
    public final void updateMatrix(int width, int height) {
        Resources resources = getResources();
        Bitmap bitmap = null;
        Drawable drawable = ResourcesCompat.getDrawable(resources, 2131230998, null);
        // This first render at intrinsic size serves only to measure the drawable; if the resource
        // is absent, the background bitmap is left as it was.
        Bitmap sourceBitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        if (sourceBitmap != null) {
            // Integer division truncates: an intrinsic 300 by 100 drawable gives 3, 250 by 100
            // gives 2, and the target bitmap becomes width by ratio times height.
            int aspectRatio = sourceBitmap.getWidth() / sourceBitmap.getHeight();
            Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), 2131230998, null);
            setBackgroundBitmap(drawable2 != null ? DrawableKt.toBitmap(drawable2, width, aspectRatio * height, Bitmap.Config.ARGB_8888) : bitmap);
            Bitmap backgroundBitmap = getBackgroundBitmap();
            if (backgroundBitmap != null) {
                // Density 0 is Bitmap.DENSITY_NONE, so the bitmap is drawn without density
                // scaling.
                backgroundBitmap.setDensity(0);
            }
        }
    }

    @Override
    public final void updatePath(int width, int height) {
        // Unlike the background, the foreground is rebuilt on every call from the given size,
        // whatever the resources hold.
        setForegroundBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        Bitmap foregroundBitmap = getForegroundBitmap();
        if (foregroundBitmap != null) {
            new Canvas(foregroundBitmap).drawColor(getResources().getColor(R.color.color_partial_eraser_canvas_background, null));
        }
    }
}
