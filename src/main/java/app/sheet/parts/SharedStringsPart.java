/*
 * Creates a shared-strings part whose SstDocument is built by a softly cached type loader and
 * given its sst root, with an empty entries list.
 */
package app.sheet.parts;

import docparts.DocumentPart;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.SstDocument;

import xml.SaveOptions;
import xml.TypeLoader;
import xml.TypeLoaders;

public final class SharedStringsPart extends DocumentPart implements Closeable {
    public final java.util.ArrayList entries = new ArrayList();
    public SstDocument sst;

    static {
        SaveOptions map = new SaveOptions();
        map.set("SAVE_INNER", null);
        map.set("SAVE_AGGRESSIVE_NAMESPACES", null);
        map.set("SAVE_USE_DEFAULT_NAMESPACE", null);
        map.optionMap.put("SAVE_IMPLICIT_NAMESPACES", Collections.singletonMap("", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"));
    }

    public SharedStringsPart() {
        new HashMap<>();
        TypeLoader loader;
        // reuse the softly cached type loader for this document class
        synchronized (SstDocument.a_2.class) {
            SoftReference<TypeLoader> cached = SstDocument.a_2.a;
            // A null reference means nothing was cached yet; a null get() means the collector
            // reclaimed the loader. Both rebuild and recache it under the class lock.
            if (cached == null) {
                loader = null;
            } else {
                loader = cached.get();
            }
            if (loader == null) {
                loader = TypeLoaders.forClassLoader(SstDocument.class.getClassLoader());
                SstDocument.a_2.a = new SoftReference<>(loader);
            }
        }
        sst = (SstDocument) loader.newInstance(SstDocument.type, null);
        // Adding the root here means the part starts with an empty sst element instead of an empty
        // document.
        sst.addNewSst();
    }

    @Override
    public final void close() throws IOException {
    }
}
