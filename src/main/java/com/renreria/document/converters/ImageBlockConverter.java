/*
 * Converts image blocks to and from XML, adding scale type, part id and image type to the
 * content-block fields handled by the superclass. Decoding takes a Relation the caller has already
 * resolved. Encoding writes the block's part id, which GroupBlockConverter's decodeChildren later
 * matches against relation uuids.
 */
package com.renreria.document.converters;

import com.renreria.document.Relation;
import com.renreria.document.models.ImageBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.ImageBlockXml;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBlockConverter extends ContentBlockConverter {
    public ImageBlockConverter(ValueObjectConverter<Float> numberConverter,
                               ValueObjectConverter<Length> lengthConverter,
                               ValueObjectConverter<Dim> dimConverter) {
        super(numberConverter, lengthConverter, dimConverter);
    }

    /**
     * Each scale constant maps to one fixed string; a constant not listed throws.
     */
    private final String encodeScale(ImageBlock.ScaleType scaleType) {
        String result;
        switch (scaleType) {
            case FILL:
                result = "fill";
                break;
            case CENTER_CROP:
                result = "center-crop";
                break;
            case CENTER_FIT:
                result = "center-fit";
                break;
            case CENTER:
                result = "center";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Inverse of encodeScale using a string switch. Any other value falls back to FILL, and a null
     * string throws NullPointerException from the switch.
     */
    private final ImageBlock.ScaleType decodeScale(String scaleType) {
        switch (scaleType) {
            case "center":
                return ImageBlock.ScaleType.CENTER;
            case "fill":
                return ImageBlock.ScaleType.FILL;
            case "center-fit":
                return ImageBlock.ScaleType.CENTER_FIT;
            case "center-crop":
                return ImageBlock.ScaleType.CENTER_CROP;
            default:
                break;
        }

        return ImageBlock.ScaleType.FILL;
    }

    /**
     * The relation, the decoded scale and the image type go into the constructor, and the
     * inherited decode fills the shared fields afterwards.
     */
    public final ImageBlock decode(ImageBlockXml imageBlockXml, Relation relation) {
        Intrinsics.checkNotNullParameter(imageBlockXml, "imageBlockXml");
        Intrinsics.checkNotNullParameter(relation, "relation");
        ImageBlock imageBlock = new ImageBlock(relation, this.decodeScale(imageBlockXml.getScaleType()), imageBlockXml.getImageType());
        this.decode(imageBlockXml, imageBlock);
        return imageBlock;
    }

    public final ImageBlockXml encode(ImageBlock imageBlock) {
        Intrinsics.checkNotNullParameter(imageBlock, "imageBlock");
        ImageBlockXml xml = new ImageBlockXml();
        this.encode(imageBlock, xml);
        xml.setScaleType(this.encodeScale(imageBlock.getScaleType()));
        // Only the part id is written, not the relation object; it is the key that later decoding
        // looks up.
        xml.setPartId(imageBlock.getPartId());
        xml.setImageType(imageBlock.getImageType());
        return xml;
    }
}
