/*
 * Wraps a Relation as a content block whose asset may be of any type, unlike ImageBlock and
 * InkBlock. The constructor copies the relation's uuid into partId and takes the stream returned
 * by its asset, so the three fields start consistent. Each setter later replaces one field on its
 * own, so setting a new relation does not update partId or stream.
 */
package com.renreria.document.models;

import com.renreria.document.Relation;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class EmbedBlock extends ContentBlock {

    private String partId;
    private Relation relation;
    private InputStream stream;

    public EmbedBlock(Relation relation) {
        Intrinsics.checkNotNullParameter(relation, "relation");
        this.relation = relation;
        this.partId = relation.getUuid();
        this.stream = relation.getAsset().getStream();
    }

    public final String getPartId() {
        return this.partId;
    }

    public final Relation getRelation() {
        return this.relation;
    }

    public final InputStream getStream() {
        return this.stream;
    }

    public final void setPartId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.partId = str;
    }

    public final void setRelation(Relation relation) {
        Intrinsics.checkNotNullParameter(relation, "<set-?>");
        this.relation = relation;
    }

    public final void setStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<set-?>");
        this.stream = inputStream;
    }
}
