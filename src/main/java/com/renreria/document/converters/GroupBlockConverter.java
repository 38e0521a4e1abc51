/*
 * Converts group blocks between the document model and their XML form, recursing into nested
 * groups. Both encode and decode run the inherited common-field step first. They then map layout,
 * justify-content and grid column count, and handle the children last. Each child is sent by its
 * runtime type to the injected text, image, ink or embed converter, or back into this converter
 * for a nested group. On decode, image, ink and embed children need a Relation whose uuid equals
 * their part id, and the same relations list is passed down to every nesting level.
 */
package com.renreria.document.converters;

import com.renreria.document.Relation;
import com.renreria.document.models.Block;
import com.renreria.document.models.ContentBlock;
import com.renreria.document.models.EmbedBlock;
import com.renreria.document.models.GroupBlock;
import com.renreria.document.models.ImageBlock;
import com.renreria.document.models.InkBlock;
import com.renreria.document.models.TextBlock;
import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;
import com.renreria.document.modelsxml.BlockXml;
import com.renreria.document.modelsxml.EmbedBlockXml;
import com.renreria.document.modelsxml.GroupBlockXml;
import com.renreria.document.modelsxml.ImageBlockXml;
import com.renreria.document.modelsxml.InkBlockXml;
import com.renreria.document.modelsxml.TextBlockXml;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one converter for each content child kind. The float, length and dim converters go to the
 * superclass for the fields every block shares.
 */
public final class GroupBlockConverter extends BlockConverter {
    private final InkBlockConverter inkBlockConverter;
    private final ImageBlockConverter imageBlockConverter;
    private final EmbedBlockConverter embedBlockConverter;
    private final TextBlockConverter textBlockConverter;
    /**
     * Converts the grid column count to and from its string form in both directions.
     */
    private final ValueObjectConverter<Integer> intConverter;

    public GroupBlockConverter(InkBlockConverter inkBlockConverter,
                               ImageBlockConverter imageBlockConverter,
                               EmbedBlockConverter embedBlockConverter,
                               TextBlockConverter textBlockConverter,
                               ValueObjectConverter<Integer> intConverter,
                               ValueObjectConverter<Float> floatConverter,
                               ValueObjectConverter<Length> lengthConverter,
                               ValueObjectConverter<Dim> dimConverter) {
        super(floatConverter, lengthConverter, dimConverter);
        this.inkBlockConverter = inkBlockConverter;
        this.imageBlockConverter = imageBlockConverter;
        this.embedBlockConverter = embedBlockConverter;
        this.textBlockConverter = textBlockConverter;
        this.intConverter = intConverter;
    }

    /**
     * Builds the XML list in the same order as the model children. A nested GroupBlock goes
     * through a recursive call to encode, while any Block that is none of the five handled kinds
     * stops the whole encode with IllegalArgumentException.
     */
    private final List<BlockXml> encodeChildren(List<? extends Block> children) {
        List<BlockXml> blocksXml = new ArrayList();

        for (Block block : children) {
            if (block instanceof TextBlock) {
                blocksXml.add(textBlockConverter.encode((TextBlock) block));
            } else if (block instanceof ImageBlock) {
                blocksXml.add(imageBlockConverter.encode((ImageBlock) block));
            } else if (block instanceof InkBlock) {
                blocksXml.add(inkBlockConverter.encode((InkBlock) block));
            } else if (block instanceof EmbedBlock) {
                blocksXml.add(embedBlockConverter.encode((EmbedBlock) block));
            } else {
                if (!(block instanceof GroupBlock)) {
                    throw new IllegalArgumentException("Unexpected type " + block);
                }
                blocksXml.add(encode((GroupBlock) block));
            }
        }

        return blocksXml;
    }

    /**
     * Unlike encodeChildren, this never throws on an unknown kind: an XML child of any other type
     * is skipped. An image, ink or embed child whose part id matches no relation is also dropped.
     * For example, children [text, image with part id "a"] and a relations list with no uuid "a"
     * decode to a single text block. Text children need no relation and are always kept.
     */
    private final List<Block> decodeChildren(List<? extends BlockXml> blocksXml, List<Relation> relations) {
        List<Block> blocks = new ArrayList();

        for (BlockXml blockXml : blocksXml) {
            if (blockXml instanceof TextBlockXml) {
                blocks.add(textBlockConverter.decode((TextBlockXml) blockXml));
            } else {
                boolean maybeBlock = blockXml instanceof ImageBlockXml;
                ContentBlock block;
                if (maybeBlock) {
                    ImageBlockXml imageBlockXml = (ImageBlockXml) blockXml;
                    Relation relation = getRelationForAsset(imageBlockXml.getPartId(), relations);
                    // block stays null unless a relation was found, so an unresolved image is left
                    // out instead of being built without its asset.
                    block = null;
                    if (relation != null) {
                        block = (ContentBlock) imageBlockConverter.decode(imageBlockXml, relation);
                    }

                    if (block != null) {
                        blocks.add(block);
                    }
                } else if (blockXml instanceof InkBlockXml) {
                    InkBlockXml inkBlockXml = (InkBlockXml) blockXml;
                    Relation relation = getRelationForAsset(inkBlockXml.getPartId(), relations);
                    block = null;
                    if (relation != null) {
                        block = (ContentBlock) inkBlockConverter.decode(inkBlockXml, relation);
                    }

                    if (block != null) {
                        blocks.add(block);
                    }
                } else if (blockXml instanceof EmbedBlockXml) {
                    EmbedBlockXml embedBlockXml = (EmbedBlockXml) blockXml;
                    Relation relation = getRelationForAsset(embedBlockXml.getPartId(), relations);
                    block = null;
                    if (relation != null) {
                        block = (ContentBlock) embedBlockConverter.decode(embedBlockXml, relation);
                    }

                    if (block != null) {
                        blocks.add(block);
                    }
                } else if (blockXml instanceof GroupBlockXml) {
                    // Nested groups get the same relations list, so assets at any depth resolve
                    // against one shared list.
                    blocks.add(decode((GroupBlockXml) blockXml, relations));
                }
            }
        }

        return blocks;
    }

    /**
     * Each constant maps to one fixed string; a constant not listed reaches default and throws.
     */
    private final String encodeJustifyContent(GroupBlock.JustifyContentType justifyContent) {
        String result;
        switch (justifyContent) {
            case START_LEFT:
                result = "start-left";
                break;
            case CENTER:
                result = "center";
                break;
            case DISTRIBUTE_EVENLY:
                result = "distribute-evenly";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Each layout constant maps to one fixed string; an unlisted constant throws.
     */
    private final String encodeLayout(GroupBlock.LayoutType layout) {
        String result;
        switch (layout) {
            case ABSOLUTE:
                result = "absolute";
                break;
            case FLEX:
                result = "flex";
                break;
            case GRID:
                result = "grid";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Switches on hashCode and then confirms with equals, so a different string with a colliding
     * hash still falls through to the default. Any unknown string, including the empty one, yields
     * START_LEFT. For example, "stretch" decodes to START_LEFT and re-encodes as "start-left", so
     * unknown values are not preserved. A null string throws NullPointerException at hashCode.
     */
    private final GroupBlock.JustifyContentType decodeJustifyContent(String justifyContent) {
        GroupBlock.JustifyContentType result;
        switch (justifyContent.hashCode()) {
            case -1619563886:
                if (justifyContent.equals("start-left")) {
                    result = GroupBlock.JustifyContentType.START_LEFT;
                    return result;
                }
                break;
            case -1364013995:
                if (justifyContent.equals("center")) {
                    result = GroupBlock.JustifyContentType.CENTER;
                    return result;
                }
                break;
            case -353700461:
                if (justifyContent.equals("distribute-evenly")) {
                    result = GroupBlock.JustifyContentType.DISTRIBUTE_EVENLY;
                    return result;
                }
        }

        result = GroupBlock.JustifyContentType.START_LEFT;
        return result;
    }

    /**
     * Uses the same hash-then-equals lookup, and unrecognised strings default to ABSOLUTE. For
     * example, "" decodes to ABSOLUTE and re-encodes as "absolute".
     */
    private final GroupBlock.LayoutType decodeLayout(String layout) {
        GroupBlock.LayoutType result;
        switch (layout.hashCode()) {
            case 3145721:
                if (layout.equals("flex")) {
                    result = GroupBlock.LayoutType.FLEX;
                    return result;
                }
                break;
            case 3181382:
                if (layout.equals("grid")) {
                    result = GroupBlock.LayoutType.GRID;
                    return result;
                }
                break;
            case 1728122231:
                if (layout.equals("absolute")) {
                    result = GroupBlock.LayoutType.ABSOLUTE;
                    return result;
                }
        }

        result = GroupBlock.LayoutType.ABSOLUTE;
        return result;
    }

    // Returns the first relation whose uuid equals the asset id, or null if none matches.
    private final Relation getRelationForAsset(String assetId, List<Relation> relations) {
        Iterator<Relation> iterator = relations.iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Relation relation = (Relation) element;
                // A null entry is compared by a null uuid instead of being dereferenced. The first
                // match wins, so duplicate uuids resolve to the earliest relation in the list.
                if (!Intrinsics.areEqual(relation != null ? relation.getUuid() : null, assetId)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        return (Relation) found;
    }

    /**
     * Shared block fields are decoded first through the inherited decode, then the group fields.
     * The decoded children are appended one by one through addChild, in document order.
     */
    public final GroupBlock decode(GroupBlockXml blockXml, List<Relation> relations) {
        Intrinsics.checkNotNullParameter(blockXml, "blockXml");
        Intrinsics.checkNotNullParameter(relations, "relations");
        GroupBlock groupBlock = new GroupBlock();
        this.decode((BlockXml) blockXml, (Block) groupBlock);
        groupBlock.setLayoutType(this.decodeLayout(blockXml.getLayout()));
        groupBlock.setJustifyContentType(this.decodeJustifyContent(blockXml.getJustifyContent()));
        // With IntConverter a blank count decodes to null. The cast expects an Integer or null
        // from whatever converter was injected.
        groupBlock.setGridColumnsCount((Integer) this.intConverter.decode(blockXml.getGridColumnsCount()));
        Iterator<Block> iterator = this.decodeChildren(blockXml.getChildren(), relations).iterator();

        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();
            groupBlock.addChild(block);
        }

        return groupBlock;
    }

    /**
     * Mirrors decode: common fields first, then layout, justify-content, column count and the
     * recursively encoded children. Layout and justify-content must be non-null, because switching
     * on a null enum throws NullPointerException.
     */
    public final GroupBlockXml encode(GroupBlock block) {
        Intrinsics.checkNotNullParameter(block, "block");
        GroupBlockXml xml = new GroupBlockXml();
        this.encode((Block) block, (BlockXml) xml);
        xml.setLayout(this.encodeLayout(block.getLayoutType()));
        xml.setJustifyContent(this.encodeJustifyContent(block.getJustifyContentType()));
        // With IntConverter a null count is written as the empty string, which decodes back to
        // null.
        xml.setGridColumnsCount((String) this.intConverter.encode(block.getGridColumnsCount()));
        xml.setChildren(this.encodeChildren(block.getChildren()));
        return xml;
    }
}
