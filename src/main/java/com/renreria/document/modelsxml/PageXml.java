/*
 * Models a page element in the page namespace for Simple XML, with an id attribute and one group
 * child element. Each annotated getter is paired with its annotated setter so that Simple XML can
 * read and write the value through the accessors.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Root(name = "page")
@Namespace(reference = "http://schemas.willdocformat.org/2020/page")
public final class PageXml {
    /**
     * Defaults to empty, so a page whose id was never set still carries a non-null id value.
     */
    private String id = "";

    private GroupBlockXml group = new GroupBlockXml();

    @Element
    @Namespace(reference = "http://schemas.willdocformat.org/2020/page")
    public final GroupBlockXml getGroup() {
        return this.group;
    }

    @Attribute
    public final String getId() {
        return this.id;
    }

    @Element
    @Namespace(reference = "http://schemas.willdocformat.org/2020/page")
    public final void setGroup(GroupBlockXml groupBlockXml) {
        Intrinsics.checkNotNullParameter(groupBlockXml, "<set-?>");
        this.group = groupBlockXml;
    }

    @Attribute
    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }
}
