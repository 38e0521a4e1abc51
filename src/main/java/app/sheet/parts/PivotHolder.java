/*
 * Creates a document part holding a fresh NimbusService model made by a cached type loader, with a
 * body element already added.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.main.NimbusService;

import xml.TypeLoader;
import xml.TypeLoaders;

public class PivotHolder extends DocumentPart {
    public NimbusService model;

    public PivotHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (NimbusService.LoaderCache.class) {
            SoftReference<TypeLoader> cached = NimbusService.LoaderCache.loaderRef;
            // Missing or cleared soft references both lead to a new loader from the class's own
            // class loader, cached again.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(NimbusService.class.getClassLoader());
                NimbusService.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (NimbusService) loader.newInstance(NimbusService.type, null);
        // The body is added at construction, so the model never starts without one.
        model.addNewBody();
    }
}
