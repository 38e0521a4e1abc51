package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m;

public final class ImageRequestManager extends m {
   public ImageRequestManager(com.bumptech.glide.c glide, u2.h_2 lifecycle, u2.m treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final l_2 l(Class resourceClass) {
      // Every builder made here is an ImageRequestBuilder, and the casts in NoteImageLoader rely
      // on that.
      return new ImageRequestBuilder<>(this.a, this, resourceClass, this.b);
   }

   @Override
   public final void p(x2.f_2 options) {
      // Options of any other type are wrapped, so the stored options are always
      // ImageRequestOptions.
      if (options instanceof ImageRequestOptions) {
         super.p(options);
      } else {
         super.p(new ImageRequestOptions().b(options));
      }
   }

   public final l_2 asDrawable() {
      return (ImageRequestBuilder) this.l(Drawable.class);
   }

   @Override
   public final ImageRequestBuilder<Bitmap> m() {
      return (ImageRequestBuilder) super.m();
   }
}
