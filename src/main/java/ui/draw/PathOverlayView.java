package ui.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the background bitmap through its matrix and, over it, a copy of the foreground bitmap
 * on which a fixed curve is drawn with the stroke paint.
 */
public abstract class PathOverlayView extends View {
    public Bitmap foregroundBitmap;
    public Bitmap backgroundBitmap;
    /**
     * Applied only to the background bitmap; the foreground copy is drawn untransformed.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public Canvas canvas = new Canvas();
    public final Paint strokePaint;

    final public Paint bitmapPaint;

    /**
     * Stroke starts 1 pixel wide with round caps; setPaintScale changes the width later.
     */
    private final Paint createStrokePaint(){
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // clears the foreground pixels along the path
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }

    public Paint getPaint() {
        return strokePaint;
    }

    public final Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public final Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    /**
     * Sets the stroke width to scale and redraws so the new cut width shows.
     */
    public final void setPaintScale(int scale) {
        getPaint().setStrokeWidth(scale);

        this.invalidate();
    }

    /**
     * @param b bitmap drawn behind the foreground, transformed by the view's matrix
     */
    public final void setBackgroundBitmap(Bitmap b) {
        backgroundBitmap = b;
    }

    /**
     * @param b Bitmap that will be displayed over the background
     */
    public final void setForegroundBitmap(Bitmap b) {
        foregroundBitmap = b;
    }

    /**
     * will be called when the view is resized, before updateMatrix
     */
    public abstract void updatePath(int width, int height);

    /**
     * will be called when the view is resized, after updatePath
     */
    public abstract void updateMatrix(int width, int height);

    @Override
    public final void onDraw(Canvas c) {
        if (backgroundBitmap != null) {
            // Filtering and anti-aliasing are off in bitmapPaint, so a matrix-scaled background is
            // drawn unsmoothed.
            c.drawBitmap(backgroundBitmap, matrix, bitmapPaint);
        }

        if (foregroundBitmap != null) {
            // Drawing on a mutable copy keeps foregroundBitmap itself untouched; the copy is drawn
            // at 0,0 without the matrix.
            Bitmap mutableBitmap = foregroundBitmap.copy(Bitmap.Config.ARGB_8888, true);

            canvas.setBitmap(mutableBitmap);

            canvas.drawPath(path, getPaint());

            c.drawBitmap(mutableBitmap, 0, 0, null);
        }

    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // updatePath runs before updateMatrix; both receive the new size.
        updatePath(newWidth, newHeight);

        updateMatrix(newWidth, newHeight);

        float scaleX = 1;
        float scaleY = 1;
        float dx = 0;
        float dy = 0;

        /* if the view is too small we want to scale down the resulting image
        */
        if (getWidth() < MIN_WIDTH) {
            // Float division: width 250 gives scaleX 0.5 and dx 50; width 800 keeps scale 1 and
            // centers the 300-wide shape with dx 250.
            scaleX = getWidth() / MIN_WIDTH;
            dx = scaleX * 100f;
        } else {
            //center on X the resulting shape
            dx = (getWidth() - W)/2;
        }

        if (getHeight() < MIN_HEIGHT) {
            // Height 110 gives scaleY 0.5 and dy (110 - 60) / 2 = 25.
            scaleY = getHeight() / MIN_HEIGHT;
            dy = (getHeight() - H * scaleY) /2 ;
        } else {
            // getHeight()/2 is integer division: height 401 gives dy 200 - 60 = 140.
            dy = (getHeight()/2 - H/2f);
        }

        //start point
        path.moveTo(0f * scaleX + dx, 50f * scaleY + dy);
        //two control points and the end point
        path.cubicTo(100f * scaleX + dx, 130f * scaleY + dy, 200f * scaleX + dx, -20f * scaleY + dy, 300f * scaleX + dx, 80f * scaleY + dy);
    }

    public PathOverlayView(Context context) {
        this(context, null);
    }

    public PathOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        strokePaint = createStrokePaint();

        bitmapPaint = new Paint();
        bitmapPaint.getFlags();
        bitmapPaint.setAntiAlias(false);
        bitmapPaint.setFilterBitmap(false);
    }

    /**
     * reference size used to place the curve
     */
    private final static float W = 300f;
    private final static float H = 120f;

    /**
     * below these view sizes the curve is scaled down
     */
    private final static float MIN_WIDTH = 500f;
    private final static float MIN_HEIGHT = 220f;
}
