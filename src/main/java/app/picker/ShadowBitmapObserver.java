/*
 * Renders a circular shading bitmap for a Single. For each pixel inside the circle, it maps the
 * normalised position through pointMapper.mapInverse. It then writes a white pixel whose alpha
 * follows the horizontal coordinate and a black mask pixel whose alpha follows the vertical one.
 * Finally it draws the mask over the pixels and erases a ring at the edge.
 */
package app.picker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.graphics.ColorUtils;

import app.math.transform.VectorMapper;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ShadowBitmapObserver implements SingleOnSubscribe<Bitmap> {
    public final int radius;
    public final VectorMapper pointMapper;

    public ShadowBitmapObserver(int radius, VectorMapper pointMapper) {
        this.radius = radius;
        this.pointMapper = pointMapper;
    }

    @Override
    public final void subscribe(SingleEmitter<Bitmap> emitter) {
        // The 6-pixel CLEAR stroke centred at radius2 reaches inwards exactly to radius. For
        // example, radius 10 gives radius2 13 and a 26-pixel bitmap, with pixels cleared from
        // distance 10 outwards.
        int radius2 = radius + 3;
        int size = radius2 * 2;
        // createBitmap throws for a size that is not positive, which happens when radius is -3 or
        // less.
        Bitmap diffSrc = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Bitmap diffDst = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(diffSrc);
        int[] pixels = new int[size * size];
        int[] mask = new int[size * size];
        float[] coords = new float[2];
        if(radius2 >= 0) {
            // x and y each run over 0..radius2 inclusive, which covers one quadrant plus the
            // centre row and column, and the mirrored writes fill in the rest.
            int x = 0;
            while (true) {
                if (radius2 >= 0) {
                    int y = 0;
                    while (true) {
                        // Position relative to the centre, scaled so the circle has radius 1.
                        float center = radius2;
                        coords[0] = (x - center) / center;
                        coords[1] = (y - center) / center;
                        if (coords[1] * coords[1] + coords[0] * coords[0] <= 1.0F) {
                            this.pointMapper.mapInverse(coords);
                            // Each sample is written to four mirrored positions.
                            int row = size * y;
                            int mirroredRow = (size - y - 1) * size;
                            // Worked case with radius2 13 and size 26 at the centre x = y = 13:
                            // row is 338 and mirroredRow is 312, so the four indices are 350, 351,
                            // 324 and 325.
                            int index0 = row + x - 1;
                            int index1 = row + size - x;
                            int index2 = mirroredRow + x - 1;
                            int index3 = mirroredRow + size - x;
                            // With coords[0] at 0 after mapping, this alpha is (1 - 0.5) * 255 =
                            // 127.5, cut to 127, and -1 is opaque white in ARGB.
                            pixels[index0] = ColorUtils.setAlphaComponent(-1, (int) ((1.0F - (1.0F + coords[0]) / 2) * 255.0F));
                            pixels[index1] = ColorUtils.setAlphaComponent(-1, (int) ((1.0F - (1.0F - coords[0]) / 2) * 255.0F));
                            pixels[index2] = ColorUtils.setAlphaComponent(-1, (int) ((1.0F - (coords[0] + 1.0F) / 2) * 255.0F));
                            pixels[index3] = ColorUtils.setAlphaComponent(-1, (int) ((1.0F - (1.0F - coords[0]) / 2) * 255.0F));
                            // -16777216 is 0xFF000000, opaque black, and for the first two indices
                            // its alpha rises with coords[1].
                            mask[index0] = ColorUtils.setAlphaComponent(-16777216, (int) (((coords[1] + 1.0F) / 2) * 255.0F));
                            mask[index1] = ColorUtils.setAlphaComponent(-16777216, (int) (((1.0F + coords[1]) / 2) * 255.0F));
                            mask[index2] = ColorUtils.setAlphaComponent(-16777216, (int) (((1.0F - coords[1]) / 2) * 255.0F));
                            mask[index3] = ColorUtils.setAlphaComponent(-16777216, (int) (((1.0F - coords[1]) / 2) * 255.0F));
                        }
                        if(y != radius2) {
                            y++;
                        } else {
                            break;
                        }
                    }
                }
                if(x != radius2) {
                    x++;
                } else {
                    break;
                }
            }
        }
        diffSrc.setPixels(pixels, 0, size, 0, 0, size, size);
        diffDst.setPixels(mask, 0, size, 0, 0, size, size);
        // A null paint draws with default source-over blending, which lays the black mask onto the
        // white pixels, and diffDst is not needed after this.
        canvas.drawBitmap(diffDst, 0.0F, 0.0F, null);
        diffDst.recycle();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0);
        paint.setStrokeWidth(6);
        paint.setFilterBitmap(true);
        // CLEAR makes the stroke erase pixels to transparent, whatever the paint colour is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float center = radius2;
        canvas.drawCircle(center, center, center, paint);
        // The emitter delivers the result at most once, even if another path disposes it at the
        // same time.
        emitter.onSuccess(diffSrc);
    }
}
