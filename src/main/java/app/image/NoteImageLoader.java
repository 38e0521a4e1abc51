/*
 * Starts Glide loads for note images and also serves as an okhttp Dns that defers to the system
 * resolver. Each load method first checks that the view's Activity is still alive, then asks
 * InkDocumentHelper for a request manager tied to the view, sets the com.renreria.note.imageType
 * option to the given type and loads into the view or a HighlightedNoteTarget.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.view.HighlightedNoteView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.ink.InkDocumentHelper;
import app.ink.spline.NoteUtils;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dns;

public class NoteImageLoader implements Dns {
   /**
    * Two shared instances; the class holds no fields, so both behave alike.
    */
   public static final NoteImageLoader DEFAULT = new NoteImageLoader();
   public static final NoteImageLoader SECONDARY = new NoteImageLoader();

   public NoteImageLoader() {
   }

   public NoteImageLoader(int unused) {
   }

   public static boolean isActivityGone(View view) {
      Activity activity = NoteUtils.unwrapActivity(view.getContext());
      boolean gone;
      // A context with no Activity behind it yields null and counts as gone, as does a finishing
      // or destroyed Activity, so nothing is loaded.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         gone = false;
      } else {
         gone = true;
      }

      return gone;
   }

   public static void loadHighlightedImage(HighlightedNoteView view, String imgUri, ImageType.FullImageType typeOfImage) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(imgUri, "imgUri");
      Intrinsics.checkNotNullParameter(typeOfImage, "typeOfImage");
      if (!isActivityGone(view)) {
         // Loads a bitmap with the com.renreria.note.imageType option set to typeOfImage and the
         // format forced to ARGB_8888.
         RequestBuilder request = ((ImageRequestBuilder) InkDocumentHelper.requestManagerFor(view).asBitmap().load(imgUri)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
               .apply(((RequestOptions) RequestOptions.option(Option.memory("com.renreria.note.imageType", ImageType.FullImageType.INSTANCE), typeOfImage).override(Target.SIZE_ORIGINAL))
                     .format(DecodeFormat.PREFER_ARGB_8888));
         // With disk and memory caching off and Target.SIZE_ORIGINAL, each call fetches and
         // decodes the full-size image anew.
         request.into(new HighlightedNoteTarget(view));
      }
   }

   public static void loadBitmapInto(ImageView view, Bitmap bmp, ImageType.ThumbnailType typeOfImage) {
      Intrinsics.checkNotNullParameter(bmp, "bmp");
      Intrinsics.checkNotNullParameter(typeOfImage, "typeOfImage");
      // The Bitmap is loaded as a Drawable, and its image type option is keyed under
      // com.renreria.note.imageType.
      if (!isActivityGone(view)) {
         ((ImageRequestBuilder) InkDocumentHelper.requestManagerFor(view).asDrawable()).fromBitmap(bmp)
               .apply(RequestOptions.option(Option.memory("com.renreria.note.imageType", ImageType.FullImageType.INSTANCE), typeOfImage)).into(view);
      }
   }

   /**
    * The type value becomes part of the memory cache key, so thumbnail entries stay apart from
    * entries made with the default FullImageType value.
    */
   public static void loadNoteInto(ImageView view, Note note, ImageType.ThumbnailType typeOfImage) {
      Intrinsics.checkNotNullParameter(note, "note");
      Intrinsics.checkNotNullParameter(typeOfImage, "typeOfImage");
      // A Note is the model here, so Glide needs a ModelLoader for Note, such as the one
      // NoteModelLoaderFactory supplies, registered or the load fails.
      if (!isActivityGone(view)) {
         ((ImageRequestBuilder) InkDocumentHelper.requestManagerFor(view).asDrawable().load(note))
               .apply(RequestOptions.option(Option.memory("com.renreria.note.imageType", ImageType.FullImageType.INSTANCE), typeOfImage)).into(view);
      }
   }

   @Override
   public List<InetAddress> lookup(String hostname) throws UnknownHostException {
      Intrinsics.checkNotNullParameter(hostname, "hostname");
      // Returns every address the platform resolver finds and throws UnknownHostException when
      // there is none.
      return Dns.SYSTEM.lookup(hostname);
   }
}
