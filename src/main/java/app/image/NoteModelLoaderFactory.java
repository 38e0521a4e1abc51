package app.image;

import android.content.Context;

import com.renreria.notes.core.model.Note;

import java.io.InputStream;

import l2.n_2;
import l2.o_2;
import l2.r_2;

import qf.i_2;

/**
 * Lets a Note load as an InputStream; each b() call makes a new loader from the stored context.
 */
public final class NoteModelLoaderFactory implements o_2<Note, InputStream> {
   public final Context context;

   public NoteModelLoaderFactory(Context context) {
      i_2.h(context, "context");
      this.context = context;
   }

   @Override
   public final n_2<Note, InputStream> b(r_2 multiFactory) {
      i_2.h(multiFactory, "multiFactory");
      return new ImageModelLoader(this.context);
   }
}
