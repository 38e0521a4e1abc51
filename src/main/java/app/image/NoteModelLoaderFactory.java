package app.image;

import android.content.Context;

import com.renreria.notes.core.model.Note;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Note load as an InputStream; each build() call makes a new loader from the stored context.
 */
public final class NoteModelLoaderFactory implements ModelLoaderFactory<Note, InputStream> {
   public final Context context;

   public NoteModelLoaderFactory(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public final ModelLoader<Note, InputStream> build(MultiModelLoaderFactory multiFactory) {
      Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
      return new ImageModelLoader(this.context);
   }

   @Override
   public final void teardown() {
      // The loaders hold nothing that needs releasing.
   }
}
