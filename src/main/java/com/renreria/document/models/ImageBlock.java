/*
 * Binds a relation whose asset must be an ImageAsset to a content block, together with a scale
 * mode and an optional image type string. The constructor takes the part id from the relation's
 * uuid and the stream from its asset, then checks the asset type. relation, partId and stream are
 * final, so only the scale type and image type can change afterwards.
 */
package com.renreria.document.models;

import com.renreria.document.Relation;
import com.renreria.document.models.assets.ImageAsset;

import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageBlock extends ContentBlock {

    public static final class ImageType {
        public static final Companion Companion = new Companion(null);

        public static final class Companion {

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }
        }

        /**
         * Constants for imageType; setImageType and the constructor accept any string or null, not
         * only these two.
         */
        public static final String BACKGROUND = "background";
        public static final String FOREGROUND = "foreground";
    }

    /**
     * Each constant carries a fixed numeric code returned by getValue, independent of declaration
     * order.
     */
    public static enum ScaleType {
        FILL(0),
        CENTER_CROP(1),
        CENTER_FIT(2),
        CENTER(3);

        private final int value;

        ScaleType(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    private String imageType;
    private final String partId;
    private final Relation relation;
    private ScaleType scaleType;
    private final InputStream stream;

    /**
     * FILL and no image type, as with both bits set below.
     */
    public ImageBlock(Relation relation) {
        this(relation, ScaleType.FILL, null);
    }

    /**
     * Mask value 2 forces the FILL default for scale type and mask value 4 forces a null image
     * type, ignoring the passed arguments; for instance, mask 2 with CENTER still yields FILL.
     */
    public ImageBlock(Relation relation, ScaleType scaleType, String str, int i, DefaultConstructorMarker marker) {
        this(relation, (i & 2) != 0 ? ScaleType.FILL : scaleType, (i & 4) != 0 ? null : str);
    }

    public ImageBlock(Relation relation, ScaleType scaleType, String str) {
        Intrinsics.checkNotNullParameter(relation, "relation");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        this.relation = relation;
        this.partId = relation.getUuid();
        this.stream = relation.getAsset().getStream();
        // getStream has already been called on the asset before this check, so a non-image asset
        // reaches that call before IllegalArgumentException is thrown.
        if (relation.getAsset() instanceof ImageAsset) {
            this.scaleType = scaleType;
            this.imageType = str;
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Can not assign a relation for asset of type ");
        stringBuilder.append(relation.getAsset());
        stringBuilder.append(" to a relation of type ImageAsset");
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public final String getImageType() {
        return this.imageType;
    }

    public final String getPartId() {
        return this.partId;
    }

    public final Relation getRelation() {
        return this.relation;
    }

    public final ScaleType getScaleType() {
        return this.scaleType;
    }

    public final InputStream getStream() {
        return this.stream;
    }

    public final void setImageType(String str) {
        this.imageType = str;
    }

    public final void setScaleType(ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(scaleType, "<set-?>");
        this.scaleType = scaleType;
    }
}
