/*
 * Maps an embed element in the page namespace: the shared block attributes, the optional
 * transform, and a required part-id that starts as an empty string and rejects null.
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
   name = "embed"
)
public final class EmbedBlockXml extends ContentBlockXml {
    private String partId = "";

    @Attribute(name = "part-id")
    public final String getPartId() {
        return this.partId;
    }

    @Attribute(name = "part-id")
    public final void setPartId(String partId) {
        Intrinsics.checkNotNullParameter(partId, "<set-?>");
        this.partId = partId;
    }
}
