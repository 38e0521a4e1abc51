/*
 * Converts text blocks to and from XML. After the inherited step for the shared content-block
 * fields, it maps text align, text mode, horizontal align and vertical align through string
 * tables. Line height and font size go through the inherited float converter, and font family and
 * text are copied unchanged. Text blocks need no Relation, so GroupBlockConverter never drops them
 * for a missing asset. Decoders fall back to a default on unknown strings, while encoders throw on
 * an unlisted constant, so every string encode produces decodes back to the same constant.
 */
package com.renreria.document.converters;

import com.renreria.document.models.TextBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.TextBlockXml;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class TextBlockConverter extends ContentBlockConverter {
    public TextBlockConverter(ValueObjectConverter<Float> numberConverter, ValueObjectConverter<Length> lengthConverter, ValueObjectConverter<Dim> dimConverter) {
        super(numberConverter, lengthConverter, dimConverter);
    }

    /**
     * Hash-then-equals lookup; an unknown string such as "center" decodes to LEFT. "middle" is
     * shared with vertical align, but each decoder maps it to its own enum. A null string throws
     * NullPointerException.
     */
    private final TextBlock.HorizontalAlign decodeHorizontalAlign(String align) {
        TextBlock.HorizontalAlign result;
        switch (align.hashCode()) {
            case -1074341483:
                if (align.equals("middle")) {
                    result = TextBlock.HorizontalAlign.MIDDLE;
                    return result;
                }
                break;
            case 3317767:
                if (align.equals("left")) {
                    result = TextBlock.HorizontalAlign.LEFT;
                    return result;
                }
                break;
            case 108511772:
                if (align.equals("right")) {
                    result = TextBlock.HorizontalAlign.RIGHT;
                    return result;
                }
        }

        result = TextBlock.HorizontalAlign.LEFT;
        return result;
    }

    /**
     * Unknown values default to TOP, so "center" gives TOP.
     */
    private final TextBlock.VerticalAlign decodeVerticalAlign(String align) {
        TextBlock.VerticalAlign result;
        switch (align.hashCode()) {
            case -1383228885:
                if (align.equals("bottom")) {
                    result = TextBlock.VerticalAlign.BOTTOM;
                    return result;
                }
                break;
            case -1074341483:
                if (align.equals("middle")) {
                    result = TextBlock.VerticalAlign.MIDDLE;
                    return result;
                }
                break;
            case 115029:
                if (align.equals("top")) {
                    result = TextBlock.VerticalAlign.TOP;
                    return result;
                }
        }

        result = TextBlock.VerticalAlign.TOP;
        return result;
    }

    /**
     * String switch with LEFT as the default. "middle" also gives LEFT here, because text align
     * spells its centre value "center".
     */
    private final TextBlock.TextAlign decodeTextAlign(String align) {
        switch (align) {
            case "center":
                return TextBlock.TextAlign.CENTER;
            case "justify":
                return TextBlock.TextAlign.JUSTIFY;
            case "left":
                return TextBlock.TextAlign.LEFT;
            case "right":
                return TextBlock.TextAlign.RIGHT;
            default:
                break;
        }

        return TextBlock.TextAlign.LEFT;
    }

    /**
     * Unknown modes default to MULTI_LINE, so "" decodes as multi-line rather than single-line.
     */
    private final TextBlock.TextMode decodeTextMode(String textMode) {
        TextBlock.TextMode result;
        switch (textMode.hashCode()) {
            case -1778140583:
                if (textMode.equals("single-line")) {
                    result = TextBlock.TextMode.SINGLE_LINE;
                    return result;
                }
                break;
            case 1203197960:
                if (textMode.equals("multi-line")) {
                    result = TextBlock.TextMode.MULTI_LINE;
                    return result;
                }
                break;
            case 1257395992:
                if (textMode.equals("break-word")) {
                    result = TextBlock.TextMode.BREAK_WORD;
                    return result;
                }
        }

        result = TextBlock.TextMode.MULTI_LINE;
        return result;
    }

    /**
     * These strings must match decodeHorizontalAlign, or encoded values would come back as the
     * LEFT default.
     */
    private final String encodeHorizontalAlign(TextBlock.HorizontalAlign align) {
        String result;
        switch (align) {
            case MIDDLE:
                result = "middle";
                break;
            case LEFT:
                result = "left";
                break;
            case RIGHT:
                result = "right";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * These strings must match decodeVerticalAlign, or encoded values would come back as the TOP
     * default.
     */
    private final String encodeVerticalAlign(TextBlock.VerticalAlign align) {
        String result;
        switch (align) {
            case BOTTOM:
                result = "bottom";
                break;
            case MIDDLE:
                result = "middle";
                break;
            case TOP:
                result = "top";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * These strings must match decodeTextAlign, whose fallback for anything else is LEFT.
     */
    private final String encodeTextAlign(TextBlock.TextAlign align) {
        String result;
        switch (align) {
            case JUSTIFY:
                result = "justify";
                break;
            case CENTER:
                result = "center";
                break;
            case LEFT:
                result = "left";
                break;
            case RIGHT:
                result = "right";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * These strings must match decodeTextMode, whose fallback for anything else is MULTI_LINE.
     */
    private final String encodeTextMode(TextBlock.TextMode textMode) {
        String result;
        switch (textMode) {
            case BREAK_WORD:
                result = "break-word";
                break;
            case MULTI_LINE:
                result = "multi-line";
                break;
            case SINGLE_LINE:
                result = "single-line";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Shared fields are decoded first and the text-specific setters follow. A null enum string
     * from the XML throws NullPointerException in the decoder switches.
     */
    public final TextBlock decode(TextBlockXml textBlockXml) {
        Intrinsics.checkNotNullParameter(textBlockXml, "textBlockXml");
        TextBlock textBlock = new TextBlock();
        this.decode(textBlockXml, textBlock);
        textBlock.setTextAlign(this.decodeTextAlign(textBlockXml.getTextAlign()));
        textBlock.setTextMode(this.decodeTextMode(textBlockXml.getTextMode()));
        textBlock.setHorizontalAlign(this.decodeHorizontalAlign(textBlockXml.getHorizontalAlign()));
        textBlock.setVerticalAlign(this.decodeVerticalAlign(textBlockXml.getVerticalAlign()));
        // Line height and font size use the float converter inherited from the base class, the
        // same one encode uses.
        textBlock.setLineHeight(((Float) this.getFloatConverter().decode(textBlockXml.getLineHeight())));
        textBlock.setFontSize(((Float) this.getFloatConverter().decode(textBlockXml.getFontSize())));
        textBlock.setFontFamily(textBlockXml.getFontFamily());
        textBlock.setText(textBlockXml.getText());
        return textBlock;
    }

    /**
     * Mirrors decode in the same field order. The enum getters must return non-null values,
     * because switching on a null enum throws NullPointerException.
     */
    public final TextBlockXml encode(TextBlock textBlock) {
        Intrinsics.checkNotNullParameter(textBlock, "textBlock");
        TextBlockXml xml = new TextBlockXml();
        this.encode(textBlock, xml);
        xml.setTextAlign(this.encodeTextAlign(textBlock.getTextAlign()));
        xml.setTextMode(this.encodeTextMode(textBlock.getTextMode()));
        xml.setHorizontalAlign(this.encodeHorizontalAlign(textBlock.getHorizontalAlign()));
        xml.setVerticalAlign(this.encodeVerticalAlign(textBlock.getVerticalAlign()));
        xml.setLineHeight(this.getFloatConverter().encode((Float) textBlock.getLineHeight()));
        xml.setFontSize(this.getFloatConverter().encode((Float) textBlock.getFontSize()));
        xml.setFontFamily(textBlock.getFontFamily());
        xml.setText(textBlock.getText());
        return xml;
    }
}
