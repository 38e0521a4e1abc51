package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m;

/**
 * Each override narrows the return to this builder, so chained calls keep the ImageRequestBuilder
 * type.
 */
public final class ImageRequestBuilder<TranscodeType> extends l_2 {
   public ImageRequestBuilder(com.bumptech.glide.c glide, m requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public final x2.a_2 A(float sizeMultiplier) {
      return (ImageRequestBuilder) super.A(sizeMultiplier);
   }

   @Override
   public final x2.a_2 I() {
      return (ImageRequestBuilder) super.I();
   }

   @Override
   public final l_2 J(x2.e_2 listener) {
      return (ImageRequestBuilder) super.J(listener);
   }

   @Override
   public final l_2 M_2() {
      return (ImageRequestBuilder) super.M_2();
   }

   @Override
   public final l_2 R(Object model) {
      // The Object and String model setters both go through T, so the two model kinds load the
      // same way.
      return (ImageRequestBuilder) T(model);
   }

   @Override
   public final l_2 S(String model) {
      return (ImageRequestBuilder) T(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> b(x2.a_2 options) {
      return (ImageRequestBuilder) super.b(options);
   }

   @Override
   public final ImageRequestBuilder B() {
      return (ImageRequestBuilder) super.B();
   }

   @Override
   public final ImageRequestBuilder V() {
      return (ImageRequestBuilder) super.V();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // clone and d_5 both delegate to M_2 and return the same kind of copy.
      return (ImageRequestBuilder) super.M_2();
   }

   @Override
   public final x2.a_2 d_5() {
      return (ImageRequestBuilder) super.M_2();
   }

   @Override
   public final x2.a_2 e(Class resourceClass) {
      return (ImageRequestBuilder) super.e(resourceClass);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> f(h2.l_2 strategy) {
      return (ImageRequestBuilder) super.f(strategy);
   }

   @Override
   public final x2.a_2 g(o2.k_2 diskCacheStrategy) {
      return (ImageRequestBuilder) super.g(diskCacheStrategy);
   }

   public final ImageRequestBuilder<TranscodeType> fromBitmap(Bitmap bitmap) {
      // A bitmap model is set through Q and keeps this builder's type.
      return (ImageRequestBuilder) super.Q(bitmap);
   }

   @Override
   public final x2.a_2 n() {
      // Sets z directly and returns this instead of calling the superclass.
      this.z = true;
      return this;
   }

   @Override
   public final x2.a_2 q() {
      return (ImageRequestBuilder) super.q();
   }

   @Override
   public final x2.a_2 r() {
      return (ImageRequestBuilder) super.r();
   }

   @Override
   public final x2.a_2 s() {
      return (ImageRequestBuilder) super.s();
   }

   @Override
   public final x2.a_2 v(int width, int height) {
      return (ImageRequestBuilder) super.v(width, height);
   }

   @Override
   public final x2.a_2 w() {
      return (ImageRequestBuilder) super.w();
   }

   @Override
   public final x2.a_2 y(f2.g_2 option, Object value) {
      return (ImageRequestBuilder) super.y(option, value);
   }

   @Override
   public final x2.a_2 z(a3.b_2 transformation) {
      return (ImageRequestBuilder) super.z(transformation);
   }
}
