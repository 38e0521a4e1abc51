/*
 * Creates a document part holding a fresh TableModel made by a cached type loader, with an
 * elements node holding one item added.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.lang.ref.SoftReference;

import schema.shared.TableModel;

import xml.TypeLoader;
import xml.TypeLoaders;

public final class TableHolder extends DocumentPart {
    public TableModel model;

    public TableHolder() {
        TypeLoader loader;
        // reuse the softly cached type loader for this model class
        synchronized (TableModel.LoaderCache.class) {
            SoftReference<TypeLoader> cached = TableModel.LoaderCache.loaderRef;
            // A reference never set and one cleared by the collector are both handled by building
            // and caching a new loader.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(TableModel.class.getClassLoader());
                TableModel.LoaderCache.loaderRef = new SoftReference<>(loader);
            }
        }
        model = (TableModel) loader.newInstance(TableModel.type, null);
        // The chained calls add the elements node first and then one item inside it.
        model.addNewElements().addNewItem();
    }
}
