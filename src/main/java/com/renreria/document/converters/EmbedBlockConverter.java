package com.renreria.document.converters;

import com.renreria.document.Relation;
import com.renreria.document.models.EmbedBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.EmbedBlockXml;

import kotlin.jvm.internal.Intrinsics;

/**
 * Embed block converter for converting embed block items.
 *
 * @param numberConverter to be converted to float.
 * @param lengthConverter to be converted to length.
 * @param dimConverter to be converted to dim.
 */
public final class EmbedBlockConverter extends ContentBlockConverter {

    public EmbedBlockConverter(ValueObjectConverter<Float> numberConverter, ValueObjectConverter<Length> lengthConverter, ValueObjectConverter<Dim> dimConverter) {
        super(numberConverter, lengthConverter, dimConverter);
        Intrinsics.checkNotNullParameter(numberConverter, "numberConverter");
        Intrinsics.checkNotNullParameter(lengthConverter, "lengthConverter");
        Intrinsics.checkNotNullParameter(dimConverter, "dimConverter");
    }

    /**
     * Decode embed block item.
     *
     * @param embedBlockXml to be decoded to embedBlock xml item.
     * @param relation to be set as relation for embed block.
     * @return Embed block object.
     */
    public final EmbedBlock decode(EmbedBlockXml embedBlockXml, Relation relation) {
        Intrinsics.checkNotNullParameter(embedBlockXml, "embedBlockXml");
        Intrinsics.checkNotNullParameter(relation, "relation");
        EmbedBlock embedBlock = new EmbedBlock(relation);
        // The shared content-block fields are filled into the new block after it has been built.
        super.decode(embedBlockXml, embedBlock);
        return embedBlock;
    }

    /**
     * Encode embed block object.
     *
     * @param embedBlock to be encoded to embedBlock xml item.
     * @return Embed Block Xml object.
     */
    public final EmbedBlockXml encode(EmbedBlock embedBlock) {
        Intrinsics.checkNotNullParameter(embedBlock, "embedBlock");
        EmbedBlockXml embedBlockXml = new EmbedBlockXml();
        // Base and transform fields are written first; the part id is then taken from the block.
        super.encode(embedBlock, embedBlockXml);
        embedBlockXml.setPartId(embedBlock.getPartId());
        return embedBlockXml;
    }
}
