/*
 * Maps the attributes shared by layout blocks to Simple XML: identity, position, size, size
 * limits, aspect ratio, flex line break and padding. Each property goes through an annotated
 * getter and setter pair that carry the same XML name, and every value stays a raw string that is
 * never parsed here. Subclasses add element names, namespaces and their own attributes on top.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Root
public class BlockXml {
    /**
     * Every field starts as an empty string, so getters on a new object never return null, and the
     * setters keep it that way by rejecting null.
     */
    private String id = "";
    private String x = "";
    private String y = "";
    private String width = "";
    private String height = "";
    private String minWidth = "";
    private String minHeight = "";
    private String maxWidth = "";
    private String maxHeight = "";
    /**
     * Aspect ratio and flex line break are kept as given; no numeric or boolean check is made when
     * they are read or set.
     */
    private String aspectRatio = "";
    private String flexLineBreak = "";
    /**
     * The four padding sides are separate attributes, each required on read and each defaulting to
     * empty.
     */
    private String paddingLeft = "";
    private String paddingRight = "";
    private String paddingTop = "";
    private String paddingBottom = "";

    @Attribute(name = "aspect-ratio")
    public final String getAspectRatio() {
        return this.aspectRatio;
    }

    @Attribute(name = "flex-line-break")
    public final String getFlexLineBreak() {
        return this.flexLineBreak;
    }

    /**
     * Without a name, the attribute takes the property name, so this maps to height. Hyphenated
     * XML names such as max-width are spelled out instead.
     */
    @Attribute
    public final String getHeight() {
        return this.height;
    }

    @Attribute
    public final String getId() {
        return this.id;
    }

    @Attribute(name = "max-height")
    public final String getMaxHeight() {
        return this.maxHeight;
    }

    @Attribute(name = "max-width")
    public final String getMaxWidth() {
        return this.maxWidth;
    }

    @Attribute(name = "min-height")
    public final String getMinHeight() {
        return this.minHeight;
    }

    @Attribute(name = "min-width")
    public final String getMinWidth() {
        return this.minWidth;
    }

    @Attribute(name = "padding-bottom")
    public final String getPaddingBottom() {
        return this.paddingBottom;
    }

    @Attribute(name = "padding-left")
    public final String getPaddingLeft() {
        return this.paddingLeft;
    }

    @Attribute(name = "padding-right")
    public final String getPaddingRight() {
        return this.paddingRight;
    }

    @Attribute(name = "padding-top")
    public final String getPaddingTop() {
        return this.paddingTop;
    }

    @Attribute
    public final String getWidth() {
        return this.width;
    }

    @Attribute
    public final String getX() {
        return this.x;
    }

    @Attribute
    public final String getY() {
        return this.y;
    }

    /**
     * A setter's annotation must match its getter's name and type for Simple to pair them as one
     * property, so renaming only one side breaks the mapping.
     */
    @Attribute(name = "aspect-ratio")
    public final void setAspectRatio(String aspectRatio) {
        // checkNotNullParameter throws on null, so these setters never set an attribute to null.
        Intrinsics.checkNotNullParameter(aspectRatio, "<set-?>");
        this.aspectRatio = aspectRatio;
    }

    @Attribute(name = "flex-line-break")
    public final void setFlexLineBreak(String flexLineBreak) {
        Intrinsics.checkNotNullParameter(flexLineBreak, "<set-?>");
        this.flexLineBreak = flexLineBreak;
    }

    @Attribute
    public final void setHeight(String height) {
        Intrinsics.checkNotNullParameter(height, "<set-?>");
        this.height = height;
    }

    @Attribute
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @Attribute(name = "max-height")
    public final void setMaxHeight(String maxHeight) {
        Intrinsics.checkNotNullParameter(maxHeight, "<set-?>");
        this.maxHeight = maxHeight;
    }

    @Attribute(name = "max-width")
    public final void setMaxWidth(String maxWidth) {
        Intrinsics.checkNotNullParameter(maxWidth, "<set-?>");
        this.maxWidth = maxWidth;
    }

    @Attribute(name = "min-height")
    public final void setMinHeight(String minHeight) {
        Intrinsics.checkNotNullParameter(minHeight, "<set-?>");
        this.minHeight = minHeight;
    }

    @Attribute(name = "min-width")
    public final void setMinWidth(String minWidth) {
        Intrinsics.checkNotNullParameter(minWidth, "<set-?>");
        this.minWidth = minWidth;
    }

    @Attribute(name = "padding-bottom")
    public final void setPaddingBottom(String paddingBottom) {
        Intrinsics.checkNotNullParameter(paddingBottom, "<set-?>");
        this.paddingBottom = paddingBottom;
    }

    @Attribute(name = "padding-left")
    public final void setPaddingLeft(String paddingLeft) {
        Intrinsics.checkNotNullParameter(paddingLeft, "<set-?>");
        this.paddingLeft = paddingLeft;
    }

    @Attribute(name = "padding-right")
    public final void setPaddingRight(String paddingRight) {
        Intrinsics.checkNotNullParameter(paddingRight, "<set-?>");
        this.paddingRight = paddingRight;
    }

    @Attribute(name = "padding-top")
    public final void setPaddingTop(String paddingTop) {
        Intrinsics.checkNotNullParameter(paddingTop, "<set-?>");
        this.paddingTop = paddingTop;
    }

    @Attribute
    public final void setWidth(String width) {
        Intrinsics.checkNotNullParameter(width, "<set-?>");
        this.width = width;
    }

    @Attribute
    public final void setX(String x) {
        Intrinsics.checkNotNullParameter(x, "<set-?>");
        this.x = x;
    }

    @Attribute
    public final void setY(String y) {
        Intrinsics.checkNotNullParameter(y, "<set-?>");
        this.y = y;
    }
}
