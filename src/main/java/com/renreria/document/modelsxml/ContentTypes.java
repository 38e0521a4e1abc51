/*
 * Models the package content-types part: a Types root holding Default entries (content type by
 * file extension) and Override entries (content type by part name) in one ordered list. The create
 * methods append, so entries are written in insertion order, and no duplicate extension or part
 * name is checked.
 */
package com.renreria.document.modelsxml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Namespace(
   reference = "http://schemas.openxmlformats.org/package/2006/content-types"
)
@Root(
   name = "Types"
)
public class ContentTypes {
    /**
     * The inline union takes the element name from each entry's runtime class when writing, and
     * the class from the element name when reading.
     */
    @ElementListUnion(
      {@ElementList(
   entry = "Default",
   inline = true,
   type = ContentTypesChild.class
), @ElementList(
   entry = "Override",
   inline = true,
   type = ContentTypesChildOverride.class
)}
   )
    private List<ContentTypesParent> types = new ArrayList<>();

    public final void createContentType(String contentType, String extension) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(extension, "extension");
        ContentTypesChild child = new ContentTypesChild(contentType, extension);
        this.types.add(child);
    }

    public final void createContentTypeOverride(String contentType, String partName) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(partName, "partName");
        ContentTypesChildOverride override = new ContentTypesChildOverride(contentType, partName);
        this.types.add(override);
    }

    /**
     * Returns the live list, so entries added through it are serialized too.
     */
    public final List<ContentTypesParent> getTypes() {
        return this.types;
    }

    public final void setTypes(List<ContentTypesParent> types) {
        Intrinsics.checkNotNullParameter(types, "<set-?>");
        this.types = types;
    }
}
