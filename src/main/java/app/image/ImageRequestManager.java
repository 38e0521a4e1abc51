/*
 * Glide request manager that hands out ImageRequestBuilder instances and keeps its default options
 * as ImageRequestOptions.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends RequestManager {
   public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      // asBitmap and asDrawable both end here, so chains started from them return
      // ImageRequestBuilder.
      return new ImageRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   @Override
   protected final synchronized void setRequestOptions(RequestOptions options) {
      if (options instanceof ImageRequestOptions) {
         super.setRequestOptions(options);
      } else {
         // Other options are copied onto a fresh ImageRequestOptions, so later chained changes on
         // them keep the subclass type.
         super.setRequestOptions(new ImageRequestOptions().apply(options));
      }
   }

   @Override
   public final ImageRequestBuilder<Drawable> asDrawable() {
      return (ImageRequestBuilder) this.as(Drawable.class);
   }

   @Override
   public final ImageRequestBuilder<Bitmap> asBitmap() {
      // The superclass asBitmap calls the overridden as(), so the result is an ImageRequestBuilder
      // and the cast holds.
      return (ImageRequestBuilder) super.asBitmap();
   }
}
