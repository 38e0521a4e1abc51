/*
 * Maps a group element in the page namespace: a block that adds layout options and an ordered list
 * of child blocks. Children may be text, image, ink, embed or further group elements, so groups
 * nest into a tree of any depth. The three layout attributes are optional on read and default to
 * empty strings, while the inherited BlockXml attributes stay required.
 */
package com.renreria.document.modelsxml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Namespace(
   reference = "http://schemas.willdocformat.org/2020/page"
)
@Root(
   name = "group"
)
public final class GroupBlockXml extends BlockXml {
    @Attribute(required = false)
    private String layout = "";
    @Attribute(
   name = "grid-columns-count",
   required = false
)
    private String gridColumnsCount = "";
    @Attribute(
   name = "justify-content",
   required = false
)
    private String justifyContent = "";
    /**
     * On read, Simple chooses the child class from the element name, so an ink element becomes
     * InkBlockXml. On write, it chooses the element name from the child's runtime class and keeps
     * list order.
     */
    @ElementListUnion(
      {@ElementList(
   entry = "text",
   inline = true,
   type = TextBlockXml.class
), @ElementList(
   entry = "image",
   inline = true,
   type = ImageBlockXml.class
), @ElementList(
   entry = "ink",
   inline = true,
   type = InkBlockXml.class
), @ElementList(
   entry = "embed",
   inline = true,
   type = EmbedBlockXml.class
), @ElementList(
   entry = "group",
   inline = true,
   type = GroupBlockXml.class
)}
   )
   @Namespace(
      reference = "http://schemas.willdocformat.org/2020/page"
   )
    private List<BlockXml> children = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it appear in the serialized output.
     */
    public final List<BlockXml> getChildren() {
        return this.children;
    }

    public final String getGridColumnsCount() {
        return this.gridColumnsCount;
    }

    public final String getJustifyContent() {
        return this.justifyContent;
    }

    public final String getLayout() {
        return this.layout;
    }

    public final void setChildren(List<BlockXml> children) {
        Intrinsics.checkNotNullParameter(children, "<set-?>");
        this.children = children;
    }

    public final void setGridColumnsCount(String gridColumnsCount) {
        Intrinsics.checkNotNullParameter(gridColumnsCount, "<set-?>");
        this.gridColumnsCount = gridColumnsCount;
    }

    public final void setJustifyContent(String justifyContent) {
        Intrinsics.checkNotNullParameter(justifyContent, "<set-?>");
        this.justifyContent = justifyContent;
    }

    public final void setLayout(String layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.layout = layout;
    }
}
