package drawing;

import android.graphics.Matrix;

/**
 * Told when an image on the canvas was moved, scaled or rotated, with its id and new matrix.
 */
public interface DrawingController {
    void onImageTransform(String imageId, Matrix transformMatrix);
}
