package com.renreria.document.converters;

import com.renreria.document.models.Block;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.BlockXml;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * BlockConverter for decode the property and encode values to xml objects.
 *
 * @param floatConverter to be set.
 * @param lengthConverter to be set.
 * @param dimConverter to be set.
 */
public class BlockConverter {
    /**
     * Each converter maps between one xml attribute string and a typed value; both directions go
     * through the same converter, so they must agree.
     */
    private final ValueObjectConverter<Float> floatConverter;
    private final ValueObjectConverter<Length> lengthConverter;
    private final ValueObjectConverter<Dim> dimConverter;

    public BlockConverter(ValueObjectConverter<Float> floatConverter, ValueObjectConverter<Length> lengthConverter, ValueObjectConverter<Dim> dimConverter) {
        Intrinsics.checkNotNullParameter(floatConverter, "floatConverter");
        Intrinsics.checkNotNullParameter(lengthConverter, "lengthConverter");
        Intrinsics.checkNotNullParameter(dimConverter, "dimConverter");
        this.floatConverter = floatConverter;
        this.lengthConverter = lengthConverter;
        this.dimConverter = dimConverter;
    }

    public final ValueObjectConverter<Float> getFloatConverter() {
        return floatConverter;
    }

    public final ValueObjectConverter<Length> getLengthConverter() {
        return lengthConverter;
    }

    /**
     * Decode the boolean data type from the xml value.
     *
     * @param xmlValue to be set.
     * @return boolean value.
     */
    private boolean decodeBoolean(String xmlValue) {
        // parseBoolean is true only for "true" in any case; null, blank or any other text gives
        // false, so an absent flexLineBreak decodes to false, never null.
        return Boolean.parseBoolean(xmlValue);
    }

    /**
     * Encode the boolean value to its xml string.
     *
     * @param value to be encoded.
     * @return encoded string value, empty if the value is null.
     */
    private String encodeBoolean(Boolean value) {
        // A null flag is written as an empty string, which decodeBoolean reads back as false.
        return value != null ? value.toString().toLowerCase(Locale.getDefault()) : "";
    }

    /**
     * Decode the values from the block xml object
     *
     * @param blockXml to be decoded.
     * @param block to be filled.
     */
    public final void decode(BlockXml blockXml, Block block) {
        // Every block field is overwritten from the xml. The float and dim decoders reject null,
        // so the xml getters must give a string, blank when absent.
        Intrinsics.checkNotNullParameter(blockXml, "blockXml");
        Intrinsics.checkNotNullParameter(block, "block");
        block.setId(blockXml.getId());
        block.setX(lengthConverter.decode(blockXml.getX()));
        block.setY(lengthConverter.decode(blockXml.getY()));
        block.setWidth(dimConverter.decode(blockXml.getWidth()));
        block.setHeight(dimConverter.decode(blockXml.getHeight()));
        block.setMinWidth(dimConverter.decode(blockXml.getMinWidth()));
        block.setMinHeight(dimConverter.decode(blockXml.getMinHeight()));
        block.setMaxWidth(dimConverter.decode(blockXml.getMaxWidth()));
        block.setMaxHeight(dimConverter.decode(blockXml.getMaxHeight()));
        // A blank aspect ratio decodes to null, not zero.
        block.setAspectRatio(floatConverter.decode(blockXml.getAspectRatio()));
        block.setFlexLineBreak(decodeBoolean(blockXml.getFlexLineBreak()));
        block.setPaddingLeft(lengthConverter.decode(blockXml.getPaddingLeft()));
        block.setPaddingRight(lengthConverter.decode(blockXml.getPaddingRight()));
        block.setPaddingTop(lengthConverter.decode(blockXml.getPaddingTop()));
        block.setPaddingBottom(lengthConverter.decode(blockXml.getPaddingBottom()));
    }

    /**
     * Encode the values to the block xml object
     *
     * @param block to be encoded.
     * @param blockXml to be filled.
     */
    public final void encode(Block block, BlockXml blockXml) {
        // Null block values become empty strings through these encoders, so the xml side never
        // gets null from them.
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(blockXml, "blockXml");
        blockXml.setId(block.getId());
        blockXml.setX(lengthConverter.encode(block.getX()));
        blockXml.setY(lengthConverter.encode(block.getY()));
        blockXml.setWidth(dimConverter.encode(block.getWidth()));
        blockXml.setHeight(dimConverter.encode(block.getHeight()));
        blockXml.setMinWidth(dimConverter.encode(block.getMinWidth()));
        blockXml.setMinHeight(dimConverter.encode(block.getMinHeight()));
        blockXml.setMaxWidth(dimConverter.encode(block.getMaxWidth()));
        blockXml.setMaxHeight(dimConverter.encode(block.getMaxHeight()));
        blockXml.setAspectRatio(floatConverter.encode(block.getAspectRatio()));
        blockXml.setFlexLineBreak(encodeBoolean(block.getFlexLineBreak()));
        blockXml.setPaddingLeft(lengthConverter.encode(block.getPaddingLeft()));
        blockXml.setPaddingRight(lengthConverter.encode(block.getPaddingRight()));
        blockXml.setPaddingTop(lengthConverter.encode(block.getPaddingTop()));
        blockXml.setPaddingBottom(lengthConverter.encode(block.getPaddingBottom()));
    }

}
