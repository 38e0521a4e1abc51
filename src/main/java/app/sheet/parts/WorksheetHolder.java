/*
 * Creates a document part holding a fresh WorksheetModel made by a cached type loader, with a
 * content element and a section holding one entry added.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.main.WorksheetModel;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class WorksheetHolder extends DocumentPart {
    public WorksheetModel model;

    public WorksheetHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (WorksheetModel.LoaderCache.class) {
            SoftReference<TypeLoader> cached = WorksheetModel.LoaderCache.loaderRef;
            // Both a missing and a cleared soft reference cause a new loader to be built from
            // WorksheetModel's class loader and cached.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(WorksheetModel.class.getClassLoader());
                WorksheetModel.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (WorksheetModel) loader.newInstance(WorksheetModel.type, null);
        model.addNewContent();
        // The entry is added inside the new section, not directly on the model.
        model.addNewSection().addNewEntry();
    }
}
