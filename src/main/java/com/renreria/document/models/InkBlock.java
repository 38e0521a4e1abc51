/*
 * Binds a relation whose asset must be an InkAsset and caches that asset's InkModel for later
 * reading or replacement. The constructor copies the relation's uuid into partId. relation is
 * final, while partId and inkModel can be set again.
 */
package com.renreria.document.models;

import com.renreria.document.Relation;
import com.renreria.document.models.assets.BinaryAsset;
import com.renreria.document.models.assets.InkAsset;

import kotlin.jvm.internal.Intrinsics;

import ink.model2.InkModel;

public final class InkBlock extends ContentBlock {
    private InkModel inkModel;
    private String partId;
    private final Relation relation;

    public InkBlock(Relation relation) {
        Intrinsics.checkNotNullParameter(relation, "relation");
        this.relation = relation;
        this.partId = relation.getUuid();
        BinaryAsset asset = relation.getAsset();
        this.inkModel = null;
        // The conditional cast yields null for other asset types, leaving inkModel null; the type
        // check below then throws IllegalArgumentException, so a constructed block always holds an
        // InkAsset relation.
        InkAsset inkAsset = asset instanceof InkAsset ? (InkAsset) asset : null;
        if (inkAsset != null) {
            this.inkModel = inkAsset.getInkModel();
        }
        if (!(relation.getAsset() instanceof InkAsset)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Can not assign a relation for asset of type ");
            stringBuilder.append(relation.getAsset());
            stringBuilder.append(" to a relation of type InkAsset");
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public final InkModel getInkModel() {
        return this.inkModel;
    }

    public final String getPartId() {
        return this.partId;
    }

    public final Relation getRelation() {
        return this.relation;
    }

    public final void setInkModel(InkModel inkModel) {
        this.inkModel = inkModel;
    }

    public final void setPartId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.partId = str;
    }
}
