/*
 * Maps an image element in the page namespace. It adds a required part id, a required scale type
 * and an optional image type to the content block attributes.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Namespace(
   reference = "http://schemas.willdocformat.org/2020/page"
)
@Root(
   name = "image"
)
public final class ImageBlockXml extends ContentBlockXml {
    private String partId = "";
    private String scaleType = "";
    /**
     * Unlike the other two fields, imageType starts null and its setter accepts null, matching the
     * optional data-image-type attribute.
     */
    private String imageType;

    @Attribute(name = "data-image-type",required = false)
    public final String getImageType() {
        return this.imageType;
    }

    @Attribute(name = "part-id")
    public final String getPartId() {
        return this.partId;
    }

    @Attribute(name = "scale-type")
    public final String getScaleType() {
        return this.scaleType;
    }

    @Attribute(name = "data-image-type",required = false)
    public final void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * part-id and scale-type set no required flag, so Simple needs both when reading.
     */
    @Attribute(name = "part-id")
    public final void setPartId(String partId) {
        Intrinsics.checkNotNullParameter(partId, "<set-?>");
        this.partId = partId;
    }

    @Attribute(name = "scale-type")
    public final void setScaleType(String scaleType) {
        Intrinsics.checkNotNullParameter(scaleType, "<set-?>");
        this.scaleType = scaleType;
    }
}
