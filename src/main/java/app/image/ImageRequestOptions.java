/*
 * Glide request options whose overrides narrow each method's return type to ImageRequestOptions,
 * so chained calls keep the subclass; every override passes its arguments to the superclass
 * unchanged except format, which ignores its argument. ImageRequestManager converts its default
 * options into this type.
 */
package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions {
   @Override
   public final ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
      // Must lie between 0 and 1, or Glide throws; 0.25 shrinks a 400x400 target to 100x100.
      return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public final ImageRequestOptions skipMemoryCache(boolean skip) {
      // true keeps the load out of the memory cache for both reads and writes.
      return (ImageRequestOptions) super.skipMemoryCache(skip);
   }

   @Override
   public final ImageRequestOptions dontTransform() {
      return (ImageRequestOptions) super.dontTransform();
   }

   @Override
   public final ImageRequestOptions apply(BaseRequestOptions<?> options) {
      // Copies only the fields set in options over this one, leaving fields that options left
      // unset as they are.
      return (ImageRequestOptions) super.apply(options);
   }

   @Override
   public final ImageRequestOptions autoClone() {
      // Locks the options; later changes then return a changed clone rather than throwing.
      return (ImageRequestOptions) super.autoClone();
   }

   @Override
   public final ImageRequestOptions clone() {
      // The clone is unlocked and can be changed even if this instance is locked.
      return (ImageRequestOptions) super.clone();
   }

   @Override
   public final ImageRequestOptions decode(Class<?> resourceClass) {
      return (ImageRequestOptions) super.decode(resourceClass);
   }

   @Override
   public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (ImageRequestOptions) super.diskCacheStrategy(strategy);
   }

   @Override
   public final ImageRequestOptions downsample(DownsampleStrategy strategy) {
      return (ImageRequestOptions) super.downsample(strategy);
   }

   // Always requests ARGB_8888, whatever format is passed.
   @Override
   public final ImageRequestOptions format(DecodeFormat format) {
      // A caller's PREFER_RGB_565 is thus dropped: ARGB_8888 takes 4 bytes per pixel against 2, so
      // a 1000x1000 image needs 4,000,000 bytes.
      return (ImageRequestOptions) super.format(DecodeFormat.PREFER_ARGB_8888);
   }

   @Override
   public final ImageRequestOptions lock() {
      // After lock, a change throws IllegalStateException unless autoClone was called.
      return (ImageRequestOptions) super.lock();
   }

   @Override
   public final ImageRequestOptions optionalCenterCrop() {
      return (ImageRequestOptions) super.optionalCenterCrop();
   }

   @Override
   public final ImageRequestOptions optionalCenterInside() {
      return (ImageRequestOptions) super.optionalCenterInside();
   }

   @Override
   public final ImageRequestOptions optionalFitCenter() {
      return (ImageRequestOptions) super.optionalFitCenter();
   }

   @Override
   public final ImageRequestOptions override(int size) {
      // override(size) is override(size, size).
      return (ImageRequestOptions) super.override(size);
   }

   @Override
   public final ImageRequestOptions override(int width, int height) {
      return (ImageRequestOptions) super.override(width, height);
   }

   @Override
   public final ImageRequestOptions priority(Priority priority) {
      return (ImageRequestOptions) super.priority(priority);
   }

   @Override
   public final <Y> ImageRequestOptions set(Option<Y> option, Y value) {
      return (ImageRequestOptions) super.set(option, value);
   }

   @Override
   public final ImageRequestOptions signature(Key signature) {
      return (ImageRequestOptions) super.signature(signature);
   }
}
