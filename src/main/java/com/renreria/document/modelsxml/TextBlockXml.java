/*
 * Maps a text block element in the page namespace, extending ContentBlockXml with layout and font
 * attributes and its text content. Simple XML reads and writes the annotated fields directly,
 * while the getters and setters serve other code. Each attribute and the text default to empty
 * strings.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import kotlin.jvm.internal.Intrinsics;

@Root(name = "text")
@Namespace(reference = "http://schemas.willdocformat.org/2020/page")
public final class TextBlockXml extends ContentBlockXml {
    /**
     * Attribute values are kept as raw strings; nothing here parses them or checks their units or
     * allowed values.
     */
    @Attribute(name = "text-align")
    private String textAlign = "";
    @Attribute(name = "text-mode")
    private String textMode = "";
    @Attribute(name = "horizontal-align")
    private String horizontalAlign = "";
    @Attribute(name = "vertical-align")
    private String verticalAlign = "";
    @Attribute(name = "line-height")
    private String lineHeight = "";
    @Attribute(name = "font-size")
    private String fontSize = "";
    @Attribute(name = "font-family")
    private String fontFamily = "";

    /**
     * Written as the element's character content, not as an attribute or a child element.
     */
    @Text
    private String text = "";

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final String getFontSize() {
        return this.fontSize;
    }

    public final String getHorizontalAlign() {
        return this.horizontalAlign;
    }

    public final String getLineHeight() {
        return this.lineHeight;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextAlign() {
        return this.textAlign;
    }

    public final String getTextMode() {
        return this.textMode;
    }

    public final String getVerticalAlign() {
        return this.verticalAlign;
    }

    /**
     * Unlike most setters in this class, this one makes no null check, so a null font family can
     * be stored.
     */
    public final void setFontFamily(String str) {
        this.fontFamily = str;
    }

    /**
     * This setter and the other checked setters reject null through the Kotlin parameter check,
     * which throws before the field changes.
     */
    public final void setFontSize(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.fontSize = str;
    }

    public final void setHorizontalAlign(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.horizontalAlign = str;
    }

    public final void setLineHeight(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.lineHeight = str;
    }

    /**
     * Like setFontFamily, this setter has no null check, so the text can be set to null.
     */
    public final void setText(String str) {
        this.text = str;
    }

    public final void setTextAlign(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.textAlign = str;
    }

    public final void setTextMode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.textMode = str;
    }

    public final void setVerticalAlign(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.verticalAlign = str;
    }
}
