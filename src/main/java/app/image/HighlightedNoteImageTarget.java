package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.renreria.notes.readmode.view.HighlightedNoteView;

/**
 * Forwards load events to b as an ImageLoadCallback; if b is of another type, the casts throw.
 */
public final class HighlightedNoteImageTarget extends y2.d_2<Object, Bitmap> {
   public HighlightedNoteImageTarget(HighlightedNoteView view) {
      super(view);
   }

   @Override
   public final void c(Object resource) {
      // A resource that is not a Bitmap throws ClassCastException here.
      Bitmap bitmap = (Bitmap) resource;
      ((ImageLoadCallback) this.b).onResourceReady(bitmap);
   }

   @Override
   public final void i(Drawable errorDrawable) {
      ((ImageLoadCallback) this.b).onLoadFailed();
   }

   @Override
   public final void l() {
      ((ImageLoadCallback) this.b).onLoadStarted();
   }
}
