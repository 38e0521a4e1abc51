/*
 * Builds, in one constructor, the fixed set of Android Paint objects kept in public fields. A base
 * paint with bitmap filtering off and anti-aliasing and dithering on is copied into most fields,
 * and some copies then get their own color, transfer mode or filtering. selectionFillPaint,
 * whitePaint, translucentPaint and dashedOutlinePaint instead start from a fresh Paint, so they
 * lack the base flags.
 */
package display;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class SelectionPaints {
    public final Paint dashedOutlinePaint;
    public Paint fillPaint;
    public Paint translucentPaint;
    public Paint filteredBitmapPaint;
    public Paint bitmapPaint;
    public Paint strokePaint;
    public Paint greenOverlayPaint;
    public Paint overlayPaint;
    public Paint copyPaintP;
    public Paint copyPaintI;
    public Paint copyPaintG;
    public Paint copyPaintH;
    public Paint images;
    public Paint whitePaint;
    public Paint copyPaintJ;
    public Paint selectionFillPaint;

    public SelectionPaints() {
        // Template only: each new Paint(paint) copies its settings at that moment, so a copy does
        // not follow later changes to this object.
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setAntiAlias(true);
        paint.setDither(true);
        this.bitmapPaint = new Paint(paint);
        this.strokePaint = new Paint(paint);
        this.fillPaint = new Paint(paint);
        Paint paint2 = new Paint();
        // Alpha 128 of 255 makes this white about half transparent.
        paint2.setColor(Color.argb(128, 255, 255, 255));
        this.selectionFillPaint = paint2;
        paint2 = new Paint(paint);
        paint2.setColor(-16711936);
        // DST_OVER draws this paint behind the pixels already present instead of over them.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        this.greenOverlayPaint = paint2;
        paint2 = new Paint(paint);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        this.overlayPaint = paint2;
        this.copyPaintG = new Paint(paint);
        this.copyPaintH = new Paint(paint);
        this.copyPaintP = new Paint(paint);
        this.copyPaintI = new Paint(paint);
        this.images = new Paint(paint);
        paint2 = new Paint(paint);
        paint2.setFilterBitmap(true);
        this.filteredBitmapPaint = paint2;
        paint2 = new Paint();
        paint2.setColor(-1);
        this.whitePaint = paint2;
        paint2 = new Paint();
        // Alpha 80 of 255 is roughly 31 percent opacity.
        paint2.setAlpha(80);
        this.translucentPaint = paint2;
        paint2 = new Paint();
        paint2.setColor(-16777216);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0f);
        // Dashes of 10 on and 10 off, starting at phase 0, along a 2-pixel black stroke.
        paint2.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        this.dashedOutlinePaint = paint2;
        this.copyPaintJ = new Paint(paint);
    }
}
