/*
 * One Default entry of the content-types part, pairing a file extension with its content type.
 * Both attributes are required and never null.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Root(
   name = "Default"
)
public final class ContentTypesChild extends ContentTypesParent {
    @Attribute(name = "ContentType")
    private String contentType;
    @Attribute(name = "Extension")
    private String extension;

    /**
     * The constructor parameters carry the same attribute names as the fields. Since there is no
     * no-argument constructor, this lets Simple build the object from the attributes when reading.
     */
    public ContentTypesChild(@Attribute(name = "ContentType") String contentType, @Attribute(name = "Extension") String extension) {
        super();
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.contentType = contentType;
        this.extension = extension;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setContentType(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    public final void setExtension(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<set-?>");
        this.extension = extension;
    }
}
