package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.l_2;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.view.HighlightedNoteView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.ink.InkDocumentHelper;
import app.ink.spline.NoteUtils;
import p5.r_2;
import qf.i_2;
import measurement.q7_2;
import measurement.r7_2;
import app.dispatch.p_2;

public class NoteImageLoader implements p5.e_2, v3.j3_2, w3.z1_2, zf.m {
   public static final NoteImageLoader DEFAULT = new NoteImageLoader();
   public static final NoteImageLoader SECONDARY = new NoteImageLoader();

   public NoteImageLoader() {
   }

   public NoteImageLoader(int unused) {
   }

   /**
    * The view counts as gone if its context unwraps to no Activity, or if that Activity is
    * finishing or destroyed.
    */
   public static boolean isActivityGone(View view) {
      Activity activity = NoteUtils.unwrapActivity(view.getContext());
      boolean gone;
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         gone = false;
      } else {
         gone = true;
      }

      return gone;
   }

   public static void loadHighlightedImage(HighlightedNoteView view, String imgUri, ImageType.FullImageType typeOfImage) {
      i_2.h(view, "view");
      i_2.h(imgUri, "imgUri");
      i_2.h(typeOfImage, "typeOfImage");
      // No load starts once the screen's Activity is gone.
      if (!isActivityGone(view)) {
         // Loads a bitmap with the com.renreria.note.imageType option set to typeOfImage and the
         // format forced to ARGB_8888.
         l_2 request = ((ImageRequestBuilder) InkDocumentHelper.getRequestManager(view).m().T(imgUri)).f(h2.l_2.a).B()
               .b(((x2.f_2) x2.f_2.J(f2.g_2.a(ImageType.FullImageType.INSTANCE, "com.renreria.note.imageType"), typeOfImage).u())
                     .h(f2.b_2.PREFER_ARGB_8888));
         request.P(new HighlightedNoteTarget(view), request);
      }
   }

   public static void loadBitmapInto(ImageView view, Bitmap bmp, ImageType.ThumbnailType typeOfImage) {
      i_2.h(bmp, "bmp");
      i_2.h(typeOfImage, "typeOfImage");
      // The Bitmap is loaded as a Drawable, and its image type option is keyed under
      // com.renreria.note.imageType.
      if (!isActivityGone(view)) {
         ((ImageRequestBuilder) InkDocumentHelper.getRequestManager(view).asDrawable()).fromBitmap(bmp)
               .b(x2.f_2.J(f2.g_2.a(ImageType.FullImageType.INSTANCE, "com.renreria.note.imageType"), typeOfImage)).O(view);
      }
   }

   public static void loadNoteInto(ImageView view, Note note, ImageType.ThumbnailType typeOfImage) {
      i_2.h(note, "note");
      i_2.h(typeOfImage, "typeOfImage");
      // The Note itself is the model, so loading goes through the loader registered for Note.
      if (!isActivityGone(view)) {
         ((ImageRequestBuilder) InkDocumentHelper.getRequestManager(view).asDrawable().R(note))
               .b(x2.f_2.J(f2.g_2.a(ImageType.FullImageType.INSTANCE, "com.renreria.note.imageType"), typeOfImage)).O(view);
      }
   }

   @Override
   public Object e(r_2 container) {
      return FirebaseInstallationsRegistrar._lambda$getComponents$0(container);
   }

   @Override
   public byte[] c(int offset, int length, byte[] bytes) {
      // Returns a new array of length bytes starting at offset; bounds outside the array make
      // arraycopy throw.
      byte[] copy = new byte[length];
      System.arraycopy(bytes, offset, copy, 0, length);
      return copy;
   }

   @Override
   public List b(String hostname) {
      try {
         i_2.h(hostname, "hostname");
         try {
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            i_2.g(addresses, "InetAddress.getAllByName(hostname)");
            return gf.e_2.K(addresses);
         } catch (NullPointerException e) {
            UnknownHostException failure = new UnknownHostException(di.p_2.b("Broken system behaviour for dns lookup of ", hostname));
            failure.initCause(e);
            throw failure;
         }
      } catch (Throwable thrown) {
         // Rethrows the failure unchanged, including the checked UnknownHostException, without
         // declaring it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object a() {
      List list = p_2.a;
      return (int) ((q7_2) r7_2.b.a()).q();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
