/*
 * Creates a document part holding a fresh DocumentModel made by a type loader for that model
 * class.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.main.DocumentModel;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class DocumentHolder extends DocumentPart {
    public DocumentModel model;

    public DocumentHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (DocumentModel.LoaderCache.class) {
            SoftReference<TypeLoader> cached = DocumentModel.LoaderCache.loaderRef;
            // Both a missing reference and a cleared one lead to building a loader from
            // DocumentModel's class loader and caching it softly again.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(DocumentModel.class.getClassLoader());
                DocumentModel.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (DocumentModel) loader.newInstance(DocumentModel.type, null);
    }
}
