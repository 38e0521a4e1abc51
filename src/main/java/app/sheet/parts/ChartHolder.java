/*
 * Creates a document part holding a fresh ChartModel made by a type loader for that model class.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.main.ChartModel;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class ChartHolder extends DocumentPart {
    public ChartModel model;

    public ChartHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (ChartModel.LoaderCache.class) {
            SoftReference<TypeLoader> cached = ChartModel.LoaderCache.loaderRef;
            // A null reference means no loader was cached yet, and a null get() means the
            // collector cleared it; either way a new loader is built and cached.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(ChartModel.class.getClassLoader());
                ChartModel.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (ChartModel) loader.newInstance(ChartModel.type, null);
    }
}
