package app.image;

import h2.l_2;

/**
 * Each override narrows the return to this subclass, so chained calls keep the ImageRequestOptions
 * type.
 */
public final class ImageRequestOptions extends x2.f_2 {
   @Override
   public final x2.a_2 A(float sizeMultiplier) {
      return (ImageRequestOptions) super.A(sizeMultiplier);
   }

   @Override
   public final x2.a_2 B() {
      return (ImageRequestOptions) super.B();
   }

   @Override
   public final x2.a_2 I() {
      return (ImageRequestOptions) super.I();
   }

   @Override
   public final ImageRequestOptions b(x2.a_2<?> options) {
      return (ImageRequestOptions) super.b(options);
   }

   @Override
   public final x2.a_2 c() {
      return (ImageRequestOptions) super.c();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // clone is routed through d_5, so both produce the same copy.
      return (ImageRequestOptions) super.d_5();
   }

   @Override
   public final x2.a_2 d_5() {
      return (ImageRequestOptions) super.d_5();
   }

   @Override
   public final x2.a_2 e(Class resourceClass) {
      return (ImageRequestOptions) super.e(resourceClass);
   }

   @Override
   public final x2.a_2 f(l_2 strategy) {
      return (ImageRequestOptions) super.f(strategy);
   }

   @Override
   public final x2.a_2 g(o2.k_2 diskCacheStrategy) {
      return (ImageRequestOptions) super.g(diskCacheStrategy);
   }

   // Always requests ARGB_8888, whatever format is passed.
   @Override
   public final x2.a_2 h(f2.b_2 format) {
      return (ImageRequestOptions) super.h(f2.b_2.PREFER_ARGB_8888);
   }

   @Override
   public final x2.a_2 n() {
      // Sets z directly and returns this instead of calling the superclass.
      this.z = true;
      return this;
   }

   @Override
   public final x2.a_2 q() {
      return (ImageRequestOptions) super.q();
   }

   @Override
   public final x2.a_2 r() {
      return (ImageRequestOptions) super.r();
   }

   @Override
   public final x2.a_2 s() {
      return (ImageRequestOptions) super.s();
   }

   @Override
   public final x2.a_2 u() {
      // u() is v() with Integer.MIN_VALUE for both width and height.
      return (ImageRequestOptions) this.v(Integer.MIN_VALUE, Integer.MIN_VALUE);
   }

   @Override
   public final x2.a_2 v(int width, int height) {
      return (ImageRequestOptions) super.v(width, height);
   }

   @Override
   public final x2.a_2 w() {
      return (ImageRequestOptions) super.w();
   }

   @Override
   public final x2.a_2 y(f2.g_2 option, Object value) {
      return (ImageRequestOptions) super.y(option, value);
   }

   @Override
   public final x2.a_2 z(a3.b_2 transformation) {
      return (ImageRequestOptions) super.z(transformation);
   }
}
