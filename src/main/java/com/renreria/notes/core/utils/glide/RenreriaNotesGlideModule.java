package com.renreria.notes.core.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.renreria.notes.core.model.Note;

import java.io.InputStream;

import app.image.NoteModelLoaderFactory;

import l2.p_2;
import l2.r_2;

import qf.i_2;

import v2.a_2;

/**
 * Adds the Note loader to Glide's registry so Note models can be loaded as InputStream data.
 */
public final class RenreriaNotesGlideModule extends a_2 {
    @Override
    public final void b(Context context, Glide glide, Registry registry) {
        i_2.h(registry, "registry");

        NoteModelLoaderFactory loaderFactory = new NoteModelLoaderFactory(context);
        // Put the Note loader ahead of the existing ones, then drop the cached loaders.
        p_2 modelLoaderRegistry = registry.a;
        // Locks are taken outer registry first, then its loader list, and released in reverse.
        synchronized (modelLoaderRegistry) {
            r_2 multiModelLoaderFactory = modelLoaderRegistry.a;
            synchronized (multiModelLoaderFactory) {
                r_2.b_2 entry = new r_2.b_2<>(Note.class, InputStream.class, loaderFactory);
                // Index 0 makes this entry win over any earlier entry for the same model and data
                // classes.
                multiModelLoaderFactory.a.add(0, entry);
            }
            modelLoaderRegistry.b.a.clear();
        }
    }
}
