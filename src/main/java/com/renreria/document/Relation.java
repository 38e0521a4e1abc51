/*
 * Links a binary asset to a relationship type and a uuid, and the encoder turns each one into an
 * entry of a page's rels part. Missing values are filled in at construction: a blank type comes
 * from the asset's kind, and a blank id becomes a random uuid.
 */
package com.renreria.document;

import com.renreria.document.models.assets.BinaryAsset;
import com.renreria.document.models.assets.BinaryAssetType;

import kotlin.NoWhenBranchMatchedException;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class Relation {
    private final String uuid;
    private String type;
    private BinaryAsset asset;

    public Relation(BinaryAsset asset, String id, String type) {
        // asset must be set first, because checkType reads it when no type is given.
        this.asset = asset;
        this.type = checkType(type);
        this.uuid = checkUUID(id);
    }

    /**
     * A random uuid, and the type derived from the asset, as with both mask bits set below.
     */
    public Relation(BinaryAsset asset) {
        this(asset, null, null);
    }

    // Default-arguments constructor: bits set in mask mark the omitted id and type
    public Relation(BinaryAsset asset, String id, String type, int mask, DefaultConstructorMarker marker) {
        this(asset, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : type);
    }

    private final String checkType(String relationType) {
        // A non-blank type is kept as given, with no check. The derived URIs equal Constants
        // XML_INK_TYPE, XML_IMAGE_TYPE and XML_BINARY_TYPE.
        if (relationType == null || StringsKt.isBlank(relationType)) {
            BinaryAssetType binaryAssetType = this.asset.getBinaryAssetType();
            switch (binaryAssetType) {
                case INK:
                    relationType = "http://schemas.willdocformat.org/2020/relationships/universal-ink";
                    break;
                case IMAGE:
                    relationType = "http://schemas.willdocformat.org/2020/relationships/image";
                    break;
                case BINARY:
                    relationType = "http://schemas.willdocformat.org/2020/relationships/binary";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return relationType;
    }

    private final String checkUUID(String uuid) {
        try {
            String uuidString;
            if (uuid != null) {
                if (!(uuid == null || StringsKt.isBlank(uuid))) {
                    // A valid id is normalised by parsing and re-rendering it, so
                    // "123E4567-E89B-12D3-A456-426614174000" is stored as
                    // "123e4567-e89b-12d3-a456-426614174000".
                    uuidString = UUID.fromString(uuid).toString();
                    return uuidString;
                }
            }
            uuidString = UUID.randomUUID().toString();
            return uuidString;
        } catch (IllegalArgumentException unused) {
            // When UUID.fromString rejects the text, the new exception names the given id in its
            // message instead of carrying the parser's own text.
            throw new IllegalArgumentException(uuid + " is not a valid uuid");
        }
    }

    private final void setType(String type) {
        this.type = checkType(type);
    }

    public final BinaryAsset getAsset() {
        return this.asset;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }
}
