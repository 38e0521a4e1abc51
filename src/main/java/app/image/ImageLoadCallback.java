/*
 * Receives the start, failure and finished bitmap of an image load.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
   void onLoadFailed();

   void onLoadStarted();

   void onResourceReady(Bitmap bitmap);
}
