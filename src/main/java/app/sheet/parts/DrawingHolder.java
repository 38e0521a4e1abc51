/*
 * Creates a document part holding a fresh DrawingModel made by a type loader for that model class.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.main.DrawingModel;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class DrawingHolder extends DocumentPart {

    public DrawingModel model;

    public DrawingHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (DrawingModel.LoaderCache.class) {
            SoftReference<TypeLoader> cached = DrawingModel.LoaderCache.loaderRef;
            // A never-set reference and one cleared by the collector are both treated as missing,
            // so a new loader is built and cached.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(DrawingModel.class.getClassLoader());
                DrawingModel.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (DrawingModel) loader.newInstance(DrawingModel.type, null);
    }
}
