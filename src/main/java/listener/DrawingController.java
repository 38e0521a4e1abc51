package listener;

import android.graphics.Matrix;

/**
 * Told when the pointer hovers over an image of the canvas, with the image's id and matrix.
 */
public interface DrawingController {
    void onHover(String imageId, Matrix matrix);
}
