/*
 * Glide request builder whose overrides only narrow each chained method's return type, so calls
 * such as load(...).diskCacheStrategy(...).apply(...) keep yielding ImageRequestBuilder. Each
 * override calls the superclass and casts; the cast holds because the superclass returns either
 * this builder or a clone of it, and a clone keeps this runtime class. ImageRequestManager creates
 * these builders through as().
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
   public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      // Glide accepts only 0 to 1 and throws otherwise; 0.5 with a 200x100 target decodes at
      // 100x50.
      return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> dontTransform() {
      return (ImageRequestBuilder) super.dontTransform();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
      return (ImageRequestBuilder) super.listener(listener);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> load(Object model) {
      // The Object and String model setters both go through the superclass load, so the two model
      // kinds load the same way.
      return (ImageRequestBuilder) super.load(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> load(String model) {
      return (ImageRequestBuilder) super.load(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
      return (ImageRequestBuilder) super.apply(options);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
      // true keeps the load out of the memory cache, neither reading from it nor storing the
      // result there.
      return (ImageRequestBuilder) super.skipMemoryCache(skip);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> dontAnimate() {
      return (ImageRequestBuilder) super.dontAnimate();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> clone() {
      // Gives a copy whose later changes leave this builder alone, and which can be changed even
      // if this one is locked.
      return (ImageRequestBuilder) super.clone();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
      return (ImageRequestBuilder) super.decode(resourceClass);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (ImageRequestBuilder) super.downsample(strategy);
   }

   /**
    * Glide's load(Bitmap) also turns disk caching off for the request, since the bitmap is already
    * in memory.
    */
   public final ImageRequestBuilder<TranscodeType> fromBitmap(Bitmap bitmap) {
      // A bitmap model is set through load(Bitmap) and keeps this builder's type.
      return (ImageRequestBuilder) super.load(bitmap);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> lock() {
      // Once locked, further option changes on this builder throw IllegalStateException; change a
      // clone() instead.
      return (ImageRequestBuilder) super.lock();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
      // The optional transforms are skipped, not failed, for resource types with no matching
      // transformation.
      return (ImageRequestBuilder) super.optionalCenterCrop();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> optionalCenterInside() {
      return (ImageRequestBuilder) super.optionalCenterInside();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> optionalFitCenter() {
      return (ImageRequestBuilder) super.optionalFitCenter();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
      // Pixels to decode at instead of the target's measured size; Target.SIZE_ORIGINAL for both
      // keeps the source size.
      return (ImageRequestBuilder) super.override(width, height);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> priority(Priority priority) {
      return (ImageRequestBuilder) super.priority(priority);
   }

   @Override
   public final <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
      // An Option.memory value takes part in the memory cache key but not the disk cache key, so
      // requests differing only in it are cached apart in memory.
      return (ImageRequestBuilder) super.set(option, value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> signature(Key signature) {
      return (ImageRequestBuilder) super.signature(signature);
   }
}
