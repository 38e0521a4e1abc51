/*
 * Glide target for a HighlightedNoteView that passes bitmap load outcomes to the view's
 * ImageLoadCallback methods: a ready bitmap to onResourceReady, a failure to onLoadFailed, and a
 * clear to onLoadStarted.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.renreria.notes.readmode.view.HighlightedNoteView;

/**
 * Forwards load events to the view as an ImageLoadCallback; if the view is of another type, the
 * casts throw.
 */
public final class HighlightedNoteImageTarget extends CustomViewTarget<HighlightedNoteView, Bitmap> {
   public HighlightedNoteImageTarget(HighlightedNoteView view) {
      super(view);
   }

   @Override
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap bitmap = resource;
      ((ImageLoadCallback) this.view).onResourceReady(bitmap);
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      ((ImageLoadCallback) this.view).onLoadFailed();
   }

   /**
    * Glide clears the resource when the request is cleared or restarted; the view hears
    * onLoadStarted and must stop drawing the old bitmap.
    */
   @Override
   protected final void onResourceCleared(Drawable placeholder) {
      ((ImageLoadCallback) this.view).onLoadStarted();
   }
}
