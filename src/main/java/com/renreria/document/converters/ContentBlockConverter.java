package com.renreria.document.converters;

import com.renreria.document.models.ContentBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.ContentBlockXml;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content Block Converter.
 * @param numberConverter to be set.
 * @param lengthConverter to be set.
 * @param dimConverter to be set.
 */
public class ContentBlockConverter extends BlockConverter {

    public ContentBlockConverter(ValueObjectConverter<Float> numberConverter, ValueObjectConverter<Length> lengthConverter, ValueObjectConverter<Dim> dimConverter) {
        // Java requires the super call first, so these checks run after BlockConverter has already
        // made the same checks.
        super(numberConverter, lengthConverter, dimConverter);
        Intrinsics.checkNotNullParameter(numberConverter, "numberConverter");
        Intrinsics.checkNotNullParameter(lengthConverter, "lengthConverter");
        Intrinsics.checkNotNullParameter(dimConverter, "dimConverter");
    }

    /**
     * Decode the values from xml content block object to content block.
     * @param xmlContentBlock object to be decoded.
     * @param contentBlock to be filled.
     */
    public final void decode(ContentBlockXml xmlContentBlock, ContentBlock contentBlock) {
        Intrinsics.checkNotNullParameter(xmlContentBlock, "xmlContentBlock");
        Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
        // Base block fields are filled first; the transform is then copied unchanged.
        super.decode(xmlContentBlock, contentBlock);
        contentBlock.setTransform(xmlContentBlock.getTransform());
    }

    /**
     * Encode the values from content block to xml content block object.
     * @param contentBlock to be encoded.
     * @param xmlContentBlock to be filled.
     */
    public final void encode(ContentBlock contentBlock, ContentBlockXml xmlContentBlock) {
        Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
        Intrinsics.checkNotNullParameter(xmlContentBlock, "xmlContentBlock");
        // Shared block fields first, then the transform, which is copied without conversion.
        super.encode(contentBlock, xmlContentBlock);
        xmlContentBlock.setTransform(contentBlock.getTransform());
    }
}
