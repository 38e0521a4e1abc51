/*
 * Holds the layout properties shared by every block. These are a string id, a width and height
 * with minimum and maximum bounds as Dim values, an x/y position and four paddings as Length
 * values, an optional aspect ratio and a flex line-break flag. Each property is a plain field
 * behind a getter and setter, and nothing checks one property against another, so a min width
 * larger than the max width is stored as given.
 */
package com.renreria.document.models;

import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public class Block {
    /**
     * Each instance starts with a fresh random UUID string, so separately created blocks get
     * distinct ids unless setId overwrites one; GroupBlock.addChild relies on these ids to refuse
     * duplicates.
     */
    private String id = UUID.randomUUID().toString();
    private Dim width;
    private Dim height;
    private Dim minWidth;
    private Dim minHeight;
    private Dim maxWidth;
    private Dim maxHeight;
    private Length x;
    private Length y;
    private Length paddingTop;
    private Length paddingRight;
    private Length paddingBottom;
    private Length paddingLeft;
    /**
     * Boxed so it can stay null; no setter here checks the ratio against width or height.
     */
    private Float aspectRatio;
    private Boolean flexLineBreak;

    public final Float getAspectRatio() {
        return this.aspectRatio;
    }

    public final Boolean getFlexLineBreak() {
        return this.flexLineBreak;
    }

    public final Dim getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final Dim getMaxHeight() {
        return this.maxHeight;
    }

    public final Dim getMaxWidth() {
        return this.maxWidth;
    }

    public final Dim getMinHeight() {
        return this.minHeight;
    }

    public final Dim getMinWidth() {
        return this.minWidth;
    }

    public final Length getPaddingBottom() {
        return this.paddingBottom;
    }

    public final Length getPaddingLeft() {
        return this.paddingLeft;
    }

    public final Length getPaddingRight() {
        return this.paddingRight;
    }

    public final Length getPaddingTop() {
        return this.paddingTop;
    }

    public final Dim getWidth() {
        return this.width;
    }

    public final Length getX() {
        return this.x;
    }

    public final Length getY() {
        return this.y;
    }

    public final void setAspectRatio(Float f) {
        this.aspectRatio = f;
    }

    public final void setFlexLineBreak(Boolean bool) {
        this.flexLineBreak = bool;
    }

    public final void setHeight(Dim dim) {
        this.height = dim;
    }

    /**
     * Only setter in this class that rejects null, throwing NullPointerException through the
     * Kotlin parameter check; the other setters accept null and so clear their property.
     */
    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setMaxHeight(Dim dim) {
        this.maxHeight = dim;
    }

    public final void setMaxWidth(Dim dim) {
        this.maxWidth = dim;
    }

    public final void setMinHeight(Dim dim) {
        this.minHeight = dim;
    }

    public final void setMinWidth(Dim dim) {
        this.minWidth = dim;
    }

    public final void setPaddingBottom(Length length) {
        this.paddingBottom = length;
    }

    public final void setPaddingLeft(Length length) {
        this.paddingLeft = length;
    }

    public final void setPaddingRight(Length length) {
        this.paddingRight = length;
    }

    public final void setPaddingTop(Length length) {
        this.paddingTop = length;
    }

    public final void setWidth(Dim dim) {
        this.width = dim;
    }

    public final void setX(Length length) {
        this.x = length;
    }

    public final void setY(Length length) {
        this.y = length;
    }
}
