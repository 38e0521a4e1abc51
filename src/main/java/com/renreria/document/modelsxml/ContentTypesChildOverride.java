/*
 * One Override entry of the content-types part, giving a content type to a single part by name.
 * Both attributes are required and never null.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Root(
   name = "Override"
)
public final class ContentTypesChildOverride extends ContentTypesParent {
    @Attribute(name = "ContentType")
    private String contentType;
    @Attribute(name = "PartName")
    private String partName;

    /**
     * The constructor parameters carry the same attribute names as the fields. Since there is no
     * no-argument constructor, this lets Simple create the object straight from the attributes
     * when reading.
     */
    public ContentTypesChildOverride(@Attribute(name = "ContentType") String contentType, @Attribute(name = "PartName") String partName) {
        super();
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(partName, "partName");
        this.contentType = contentType;
        this.partName = partName;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getPartName() {
        return this.partName;
    }

    public final void setContentType(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    public final void setPartName(String partName) {
        Intrinsics.checkNotNullParameter(partName, "<set-?>");
        this.partName = partName;
    }
}
