/*
 * Converts ink blocks to and from XML, carrying only the part id beyond the content-block fields
 * handled by the superclass. Decoding takes an already resolved, non-null Relation. Encoding
 * writes the part id that decode-time lookup matches against relation uuids.
 */
package com.renreria.document.converters;

import com.renreria.document.Relation;
import com.renreria.document.models.InkBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.InkBlockXml;

import kotlin.jvm.internal.Intrinsics;

public final class InkBlockConverter extends ContentBlockConverter {

    public InkBlockConverter(ValueObjectConverter<Float> numberConverter, ValueObjectConverter<Length> lengthConverter, ValueObjectConverter<Dim> dimConverter) {
        super(numberConverter, lengthConverter, dimConverter);
    }

    public final InkBlock decode(InkBlockXml inkBlockXml, Relation relation) {
        Intrinsics.checkNotNullParameter(inkBlockXml, "inkBlockXml");
        Intrinsics.checkNotNullParameter(relation, "relation");
        // The relation is fixed at construction, before the inherited decode fills the shared
        // fields.
        InkBlock inkBlock = new InkBlock(relation);
        decode(inkBlockXml, inkBlock);
        return inkBlock;
    }

    public final InkBlockXml encode(InkBlock inkBlock) {
        Intrinsics.checkNotNullParameter(inkBlock, "inkBlock");
        InkBlockXml xml = new InkBlockXml();
        this.encode(inkBlock, xml);
        xml.setPartId(inkBlock.getPartId());
        return xml;
    }
}
