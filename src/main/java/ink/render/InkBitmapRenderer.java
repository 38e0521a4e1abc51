/*
 * Renders an ink model's stroke tree into an ARGB bitmap, optionally composites it over a set of
 * transformed images or a single base bitmap, and passes the result to NoteUtils.saveBitmap.
 * renderInk walks the main layer's node tree, turns each stroke node into a filled path scaled
 * from the model size to the output size, then fills the background underneath. composeBitmaps and
 * the two export helpers both call renderInk and merge its output with images through
 * overlayBitmap. The export helpers take a bit mask that picks which arguments fall back to
 * defaults.
 */
package ink.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;

import drawing.PathRenderer;


import ink.model2.InkModel;


import ink.node.StrokeNode;
import ink.node.TreeNode;


import ink.stroke.InkStrokeSet;

import app.ink.stroke.StrokeController;

import app.sensor.StrokeSpline;

import app.tool.PenPresets;

import tree.TreeIterator;
import app.ink.NavigationStyleables;
import model.builder.NodeContainer;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * (The measurement flag supplier R8 had merged into this class is left to its library.)
 */
public final class InkBitmapRenderer {
    public static final InkBitmapRenderer instance = new InkBitmapRenderer();

    /**
     * Joins count question marks with commas, so 3 gives "?,?,?"; zero or a negative count appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Each entry of bitmapMatrices is paired by position with the bitmap at the same index, so the
     * matrix list must be at least as long as the bitmap list. Images are drawn in list order, so
     * later images cover earlier ones. A backgroundColor argument takes precedence over the
     * whiteBackground flag.
     */
    public static Bitmap composeBitmaps(InkModel inkModel, int width, int height, int outputWidth, int outputHeight, Integer backgroundColor, List bitmaps, List bitmapMatrices, boolean whiteBackground) {
        Bitmap inkBitmap = renderInk(inkModel, width, height, outputWidth, outputHeight, null, false);
        int fillColor = backgroundColor != null ? backgroundColor.intValue() : whiteBackground ? -1 : 0;
        if (outputWidth == 0) {
            outputWidth = width;
        }
        if (outputHeight == 0) {
            outputHeight = height;
        }
        Bitmap imagesBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imagesBitmap);
        // Both ratios map model coordinates to output pixels, e.g. a 1000×800 model exported at
        // 500×400 gives 0.5 on each axis.
        float scaleX = (float) outputWidth / width;
        float scaleY = (float) outputHeight / height;
        Iterable images = CollectionsKt.toList(bitmaps);
        List matrices = CollectionsKt.toList(bitmapMatrices);
        int index = 0;
        for (Object image : images) {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // The image's own transform is updated in place with the output scaling
            ((Matrix) matrices.get(index)).postConcat(matrix);
            canvas.drawBitmap((Bitmap) image, (Matrix) matrices.get(index), new Paint(Paint.FILTER_BITMAP_FLAG));
            index++;
        }
        // DST_OVER puts the fill beneath the images, so it only shows through transparent pixels.
        canvas.drawColor(fillColor, PorterDuff.Mode.DST_OVER);
        // The ink goes on top of the images; the overlay background is opaque white (-1) only in
        // white mode and is skipped otherwise.
        return inkBitmap != null && imagesBitmap != null ? overlayBitmap(imagesBitmap, inkBitmap, !whiteBackground ? 0 : -1) : null;
    }

    /**
     * Returns null when width or height is zero, because both are divisors for the output scale.
     * An output size of zero means the model size is used.
     */
    public static Bitmap renderInk(InkModel inkModel, int width, int height, int outputWidth, int outputHeight, Integer backgroundColor, boolean whiteBackground) {
        int fillColor = backgroundColor != null ? backgroundColor.intValue() : whiteBackground ? -1 : 0;
        if (outputWidth == 0) {
            outputWidth = width;
        }
        if (outputHeight == 0) {
            outputHeight = height;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        PathRenderer pathRenderer = new PathRenderer();
        // This tool is replaced for every stroke further down, so it only applies until the first
        // stroke is reached.
        pathRenderer.applyTool(PenPresets.ballpen);
        StrokeController scene = new StrokeController(inkModel, width, height);
        Bitmap bitmap;
        if (width != 0 && height != 0) {
            bitmap = Bitmap.createBitmap(outputWidth, outputHeight, config);
            Canvas canvas = new Canvas(bitmap);
            NodeContainer root = inkModel.mainLayer.root;
            if (root != null) {
                TreeIterator iterator = new TreeIterator(root);
                while (iterator.hasNext()) {
                    TreeNode node = iterator.next();
                    StrokeNode strokeNode;
                    // Only stroke nodes are drawn; every other node the iterator yields is passed
                    // over. Drawing follows iteration order, which decides how strokes overlap.
                    if (node instanceof StrokeNode) {
                        strokeNode = (StrokeNode) node;
                    } else {
                        strokeNode = null;
                    }
                    if (strokeNode != null) {
                        StrokeSpline stroke = strokeNode.data;
                        InkStrokeSet rendered = scene.createStroke(stroke);
                        pathRenderer.applyTool(NavigationStyleables.toolFromUri(rendered.brush.uri));
                        float scaleX = (float) outputWidth / width;
                        Spline spline = rendered.spline.copy();
                        // The x and y scale factors match the ratios in composeBitmaps; the
                        // rendered stroke's path is rebuilt from this scaled spline.
                        spline.transform(scaleX, (float) outputHeight / height, scaleX, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                        Path path = (Path) pathRenderer.buildSplinePath(spline).addition;
                        // When the renderer yields no path, the stroke keeps its existing path.
                        // Either way the chosen path is stored back on the rendered stroke.
                        if (path == null) {
                            path = rendered.path;
                        }
                        rendered.path = path;
                        // The components are truncated to int before they are packed, so
                        // Color.argb receives whole values.
                        int red = (int) rendered.colorComponents.getRed();
                        int green = (int) rendered.colorComponents.getGreen();
                        int blue = (int) rendered.colorComponents.getBlue();
                        int argb = Color.argb((int) rendered.colorComponents.getAlpha(), red, green, blue);
                        // Strokes in reverse render mode are drawn behind what is already on the canvas
                        PorterDuffXfermode xfermode = Objects.equals(rendered.blendMode, "InkCanvasSample://rendering//Reverse")
                                ? new PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                                : new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
                        Path strokePath = rendered.path;
                        Paint paint = new Paint();
                        paint.setColor(argb);
                        paint.setAntiAlias(true);
                        paint.setDither(true);
                        paint.setXfermode(xfermode);
                        canvas.drawPath(strokePath, paint);
                    }
                }
            }
            // The background is filled last with DST_OVER, so it lands beneath all strokes; with
            // fill 0 the bitmap stays transparent.
            canvas.drawColor(fillColor, PorterDuff.Mode.DST_OVER);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * The result takes second's size. first is scaled uniformly by the width ratio, e.g. 1000 wide
     * into 500 gives 0.5 on both axes, and is drawn under second. A nonzero backgroundColor is
     * painted first, beneath both bitmaps.
     */
    public static Bitmap overlayBitmap(Bitmap first, Bitmap second, int backgroundColor) {
        Bitmap result = Bitmap.createBitmap(second.getWidth(), second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        float scale = (float) second.getWidth() / first.getWidth();
        matrix.postScale(scale, scale);
        if (backgroundColor != 0) {
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            canvas.drawRect(0.0F, 0.0F, second.getWidth(), second.getHeight(), paint);
        }
        canvas.drawBitmap(first, matrix, null);
        canvas.drawBitmap(second, 0.0F, 0.0F, null);
        return result;
    }

    /**
     * Mask bits 4, 8, 16 and 32 replace width, height, output width and output height with 0. For
     * example, mask 48 keeps the model size and lets the output size fall back to it. No
     * background color is passed and the white flag is off.
     */
    public static void exportComposed$default(String str, InkModel inkModel, int i, int i2, int i3, int i4, List list, List list2, int i5) {
        int i6 = (i5 & 4) != 0 ? 0 : i;
        int i7 = (i5 & 8) != 0 ? 0 : i2;
        int i8 = (i5 & 16) != 0 ? 0 : i3;
        int i9 = (i5 & 32) != 0 ? 0 : i4;
        NoteUtils.saveBitmap(composeBitmaps(inkModel, i6, i7, i8, i9, null, list, list2, false), str);
    }

    public static void exportWithOverlay$default(String str, InkModel inkModel, int i, int i2, int i3, int i4, Bitmap bitmap, boolean z, boolean z2, int i5) {
        int i6 = (i5 & 4) != 0 ? 0 : i;
        int i7 = (i5 & 8) != 0 ? 0 : i2;
        int i8 = (i5 & 16) != 0 ? 0 : i3;
        int i9 = (i5 & 32) != 0 ? 0 : i4;
        // Bit 128 drops the base bitmap and bit 256 clears the white-background flag; z2 is never
        // defaulted.
        Bitmap bitmap2 = (i5 & 128) != 0 ? null : bitmap;
        boolean z3 = (i5 & 256) != 0 ? false : z;
        Bitmap renderInk = renderInk(inkModel, i6, i7, i8, i9, null, false);
        if (renderInk != null) {
            // With z2 false the plain ink is saved. With z2 true the ink is laid over bitmap2, and
            // when no base bitmap exists null is passed on.
            Bitmap overlayBitmap = !z2 ? renderInk : null;
            if (overlayBitmap == null) {
                if (bitmap2 != null) {
                    overlayBitmap = overlayBitmap(bitmap2, renderInk, z3 ? -1 : 0);
                } else {
                    overlayBitmap = null;
                }
            }
            NoteUtils.saveBitmap(overlayBitmap, str);
        }
    }
}
