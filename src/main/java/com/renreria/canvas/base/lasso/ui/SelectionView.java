package com.renreria.canvas.base.lasso.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import app.drawing.Defaults;
import app.identity.ColorComponents;
import com.renreria.notes.R;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import ink.stroke.InkStrokeSet;
import kotlin.Pair;
import model.builder.NodeGroup;
import tree.TreeIterator;

/**
 * The content of a selection overlay: the selected strokes or image drawn into a bitmap once, then
 * shown scaled while the overlay is resized.
 */
public final class SelectionView extends View {
    /** Places the bitmap in the view; it starts offset by half the padding. */
    public final Matrix selectionMatrix = new Matrix();
    /** Space added left and right, and above and below, to bring small content to the minimum size. */
    public float marginLeft;
    public float marginTop;
    public float selectionViewPadding;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint();
    private Bitmap bitmap;
    private Pair<Float, Float> initialBitmapSize = new Pair<>(1.0f, 1.0f);
    private float transformScale = 1.0f;

    public SelectionView(Context context) {
        this(context, null);
    }

    public SelectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        selectionViewPadding = getResources().getDimension(R.dimen.selection_view_padding_stroke);
        selectionMatrix.setTranslate(selectionViewPadding / 2, selectionViewPadding / 2);
    }

    public final float getMarginLeft() {
        return marginLeft;
    }

    public final float getMarginTop() {
        return marginTop;
    }

    /** Size of the rendered bitmap, before any scaling of the overlay. */
    public final Pair<Float, Float> getInitialBitmapSize() {
        return initialBitmapSize;
    }

    /** Scale of the overlay relative to the size the content was rendered at. */
    public final void setTransformScale(float scale) {
        transformScale = scale;
        invalidate();
    }

    /**
     * Draws the strokes of the map, in the order of the tree, into a new bitmap of the given size:
     * scaled by scale, moved by the offset and by the margins.
     */
    public final void renderStrokes(NodeGroup order, Map<?, InkStrokeSet> strokes, float width, float height, float scale,
            float offsetX, float offsetY, float marginLeft, float marginTop) {
        Canvas canvas = newBitmap(width, height, marginLeft, marginTop);
        if (canvas == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX + marginLeft, offsetY + marginTop);
        if (order != null) {
            TreeIterator iterator = new TreeIterator(order);
            while (iterator.hasNext()) {
                TreeNode node = iterator.next();
                if (node instanceof StrokeNode) {
                    InkStrokeSet set = strokes.get(((StrokeNode) node).data.getId());
                    if (set != null) {
                        drawStroke(canvas, set, matrix);
                    }
                }
            }
        } else {
            for (InkStrokeSet set : strokes.values()) {
                drawStroke(canvas, set, matrix);
            }
        }
        invalidate();
    }

    /** Draws an image stretched over width by height, inside the margins, into a new bitmap. */
    public final void renderImage(Bitmap image, float width, float height, float marginLeft, float marginTop) {
        Canvas canvas = newBitmap(width, height, marginLeft, marginTop);
        if (canvas == null || image == null) {
            return;
        }
        RectF target = new RectF(marginLeft, marginTop, width - marginLeft, height - marginTop);
        canvas.drawBitmap(image, null, target, bitmapPaint);
        invalidate();
    }

    private Canvas newBitmap(float width, float height, float marginLeft, float marginTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        initialBitmapSize = new Pair<>(width, height);
        transformScale = 1.0f;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (width < 1.0f || height < 1.0f) {
            return null;
        }
        bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(height), Defaults.pixelConfig);
        return new Canvas(bitmap);
    }

    private void drawStroke(Canvas canvas, InkStrokeSet set, Matrix matrix) {
        Path path = set.path;
        if (path == null) {
            return;
        }
        Path scaled = new Path(path);
        scaled.transform(matrix);
        ColorComponents color = set.colorComponents;
        if (color != null) {
            strokePaint.setColor(Color.argb((int) color.getAlpha(), (int) color.getRed(), (int) color.getGreen(), (int) color.getBlue()));
        }
        // Strokes with the reverse blend mode go behind what is drawn already, as on the canvas.
        strokePaint.setXfermode(new PorterDuffXfermode("InkCanvasSample://rendering//Reverse".equals(set.blendMode)
                ? PorterDuff.Mode.DST_OVER : PorterDuff.Mode.SRC_OVER));
        canvas.drawPath(scaled, strokePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap content = bitmap;
        if (content == null) {
            return;
        }
        canvas.save();
        canvas.concat(selectionMatrix);
        canvas.scale(transformScale, transformScale);
        canvas.drawBitmap(content, 0.0f, 0.0f, bitmapPaint);
        canvas.restore();
    }
}
