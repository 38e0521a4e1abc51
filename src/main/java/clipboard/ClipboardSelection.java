package clipboard;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An image on the canvas: its bitmap, the matrix placing it on the page, its id and, once known,
 * its bounds and file name.
 */
public final class ClipboardSelection {
    public final Matrix matrix;
    public final String id;
    public final Bitmap bitmap;
    public RectF bounds;
    public String name;
    // The matrix the image was placed with when it was taken; the selection overlay is laid out
    // from it.
    public final Matrix inversedOriginMatrix;

    public ClipboardSelection(Matrix matrix, String id, Bitmap bitmap, RectF bounds) {
        this.matrix = matrix;
        this.id = id;
        this.bitmap = bitmap;
        // Without given bounds the bitmap's own rectangle is used.
        this.bounds = bounds != null ? bounds : (bitmap != null ? new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()) : null);
        this.inversedOriginMatrix = new Matrix(matrix);
    }
}
