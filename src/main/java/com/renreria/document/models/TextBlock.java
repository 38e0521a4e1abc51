/*
 * Models a text content block with font family, size, line height, text, and four alignment and
 * wrap settings, each setting typed by a nested enum. The constructor gives every field a non-null
 * default, so a new block reads as empty, left- and top-aligned multi-line text with size and line
 * height 0. Enum setters reject null while the string and float setters accept it, so those values
 * can become null after construction.
 */
package com.renreria.document.models;

import kotlin.jvm.internal.Intrinsics;

public final class TextBlock extends ContentBlock {
    private String fontFamily;
    private Float fontSize;
    private HorizontalAlign horizontalAlign;
    private Float lineHeight;
    private String text;
    private TextAlign textAlign;
    private TextMode textMode;
    private VerticalAlign verticalAlign;

    public TextBlock() {
        // 0.0f is stored as a boxed Float, so getFontSize returns 0.0 rather than null until set,
        // and an unset size looks the same as an explicit zero.
        this.fontSize = 0.0f;
        this.lineHeight = 0.0f;
        this.fontFamily = "";
        this.textAlign = TextAlign.LEFT;
        this.textMode = TextMode.MULTI_LINE;
        this.horizontalAlign = HorizontalAlign.LEFT;
        this.verticalAlign = VerticalAlign.TOP;
        this.text = "";
    }

    /**
     * Every enum here pairs each constant with an explicit integer code from getValue; the codes
     * follow declaration order from 0 but, being stored, do not shift if constants are reordered.
     */
    public static enum HorizontalAlign {
        LEFT(0),
        MIDDLE(1),
        RIGHT(2);

        private final int value;

        HorizontalAlign(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Kept apart from HorizontalAlign: both start at LEFT in the constructor, and nothing in this
     * class keeps the two in agreement.
     */
    public static enum TextAlign {
        LEFT(0),
        RIGHT(1),
        JUSTIFY(2),
        CENTER(3);

        private final int value;

        TextAlign(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static enum TextMode {
        MULTI_LINE(0),
        SINGLE_LINE(1),
        BREAK_WORD(2);

        private final int value;

        TextMode(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static enum VerticalAlign {
        TOP(0),
        MIDDLE(1),
        BOTTOM(2);

        private final int value;

        VerticalAlign(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final Float getFontSize() {
        return this.fontSize;
    }

    public final HorizontalAlign getHorizontalAlign() {
        return this.horizontalAlign;
    }

    public final Float getLineHeight() {
        return this.lineHeight;
    }

    public final String getText() {
        return this.text;
    }

    public final TextAlign getTextAlign() {
        return this.textAlign;
    }

    public final TextMode getTextMode() {
        return this.textMode;
    }

    public final VerticalAlign getVerticalAlign() {
        return this.verticalAlign;
    }

    public final void setFontFamily(String str) {
        this.fontFamily = str;
    }

    public final void setFontSize(Float f) {
        this.fontSize = f;
    }

    public final void setHorizontalAlign(HorizontalAlign horizontalAlign) {
        Intrinsics.checkNotNullParameter(horizontalAlign, "<set-?>");
        this.horizontalAlign = horizontalAlign;
    }

    public final void setLineHeight(Float f) {
        this.lineHeight = f;
    }

    /**
     * Accepts null, so getText can return null even though the constructor starts it as an empty
     * string.
     */
    public final void setText(String str) {
        this.text = str;
    }

    public final void setTextAlign(TextAlign textAlign) {
        Intrinsics.checkNotNullParameter(textAlign, "<set-?>");
        this.textAlign = textAlign;
    }

    public final void setTextMode(TextMode textMode) {
        Intrinsics.checkNotNullParameter(textMode, "<set-?>");
        this.textMode = textMode;
    }

    public final void setVerticalAlign(VerticalAlign verticalAlign) {
        Intrinsics.checkNotNullParameter(verticalAlign, "<set-?>");
        this.verticalAlign = verticalAlign;
    }
}
