/*
 * Thickness preview for the highlighter tool, built on PathOverlayView. The base view receives
 * three things: a background bitmap filled with color, a foreground bitmap filled with the
 * tools-thickness background color, and a clearing paint. How the three are composited is decided
 * by PathOverlayView.
 */
package com.renreria.notes.edit.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.draw.PathOverlayView;

public final class HighlighterThicknessView extends PathOverlayView {
    /**
     * Fill for the background bitmap; setColor only stores the value, so a change shows only after
     * updateMatrix runs again.
     */
    public int color = -7829368;
    /**
     * A one-pixel, square-capped stroke in CLEAR mode, so whatever it draws turns the destination
     * pixels fully transparent.
     */
    public final Paint paint;

    public HighlighterThicknessView(Context context) {
        // Flags 6 include bit 2, so the attribute set is dropped; the two-argument constructor
        // passes 4, which keeps it.
        this(context, null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HighlighterThicknessView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HighlighterThicknessView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Flag bit 2 means no attribute set was supplied.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();

        Paint paint = new Paint();
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint = paint;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public Paint getPaint() {
        return this.paint;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override
    public final void updateMatrix(int width, int height) {
        // A new bitmap is allocated on every call, and width and height must be positive or
        // createBitmap throws.
        setBackgroundBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        Bitmap backgroundBitmap = getBackgroundBitmap();
        if (backgroundBitmap != null) {
            new Canvas(backgroundBitmap).drawColor(getColor());
        }
    }

    @Override
    public final void updatePath(int width, int height) {
        setForegroundBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        Bitmap foregroundBitmap = getForegroundBitmap();
        if (foregroundBitmap != null) {
            new Canvas(foregroundBitmap).drawColor(getResources().getColor(R.color.color_tools_thickness_background, null));
        }
    }
}
