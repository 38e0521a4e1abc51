package com.renreria.notes.core.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.renreria.notes.core.model.Note;

import java.io.InputStream;

import app.image.NoteModelLoaderFactory;

import com.bumptech.glide.module.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the Note loader to Glide's registry so Note models can be loaded as InputStream data.
 */
public final class RenreriaNotesGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");

        NoteModelLoaderFactory loaderFactory = new NoteModelLoaderFactory(context);
        // Put the Note loader ahead of the existing ones, so it wins over any earlier entry for
        // the same model and data classes; the registry drops its cached loaders.
        registry.prepend(Note.class, InputStream.class, loaderFactory);
    }
}
