package com.renreria.notes.edit.views;

import a0.d_2;

import app.ink.g_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import qf.i_2;

import ui.draw.PathOverlayView;

public final class PartialEraserSampleView extends PathOverlayView {
    public PartialEraserSampleView(Context context) {
        // Flags 6 include bit 2, so the attribute set is dropped.
        this(context, null, 6);
        i_2.h(context, "context");
    }

    public PartialEraserSampleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
        i_2.h(context, "context");
    }

    public PartialEraserSampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Flag bit 2 means no attribute set was supplied.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        i_2.h(context, "context");
        new LinkedHashMap<>();
    }

    @Override
    public final void updateMatrix(int width, int height) {
        Resources resources = getResources();
        Object lock = d_2.a;
        Bitmap bitmap = null;
        Drawable drawable = resources.getDrawable(2131230998, null);
        // The drawable is rendered at its intrinsic size only to read its proportions.
        Bitmap sourceBitmap = drawable != null ? g_2.k(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        // With no drawable the background bitmap stays as it was.
        if (sourceBitmap != null) {
            // Integer division truncates, so a 450×200 drawable gives 2 and the bitmap becomes
            // width × 2·height.
            int aspectRatio = sourceBitmap.getWidth() / sourceBitmap.getHeight();
            Drawable drawable2 = getResources().getDrawable(2131230998, null);
            setBackgroundBitmap(drawable2 != null ? g_2.k(drawable2, width, aspectRatio * height, Bitmap.Config.ARGB_8888) : bitmap);
            Bitmap backgroundBitmap = getBackgroundBitmap();
            if (backgroundBitmap != null) {
                // Density 0 means no density is set, so the bitmap is drawn without density
                // scaling.
                backgroundBitmap.setDensity(0);
            }
        }
    }

    @Override
    public final void updatePath(int width, int height) {
        setForegroundBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        Bitmap foregroundBitmap = getForegroundBitmap();
        if (foregroundBitmap != null) {
            // The foreground is refilled with the canvas background color at each size change.
            new Canvas(foregroundBitmap).drawColor(getResources().getColor(R.color.color_partial_eraser_canvas_background, null));
        }
    }
}
