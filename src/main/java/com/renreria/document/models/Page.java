/*
 * Represents a document page that owns a root GroupBlock and a list of Relations to binary assets,
 * and keeps the owning RenreriaDocument's assets in step with that list. addRelation rejects a
 * relation whose uuid or asset file name is already present, and registers the asset with the
 * document before storing the relation. removeRelation drops the relation and asks the document to
 * clean up its asset. Relations are matched by uuid when added or removed by id, and by asset file
 * name when looked up by asset.
 */
package com.renreria.document.models;

import com.renreria.document.Relation;
import com.renreria.document.RenreriaDocument;
import com.renreria.document.models.assets.BinaryAsset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.simpleframework.xml.Root;

/**
 * Marks the class as a Simple XML root element.
 */
@Root
public final class Page {
    private String id;
    private RenreriaDocument document;
    private List<Relation> relations;
    private GroupBlock group;

    /**
     * Requires a non-null document, otherwise IllegalArgumentException is thrown. A null or blank
     * id is replaced by a random UUID string, while a non-blank id is kept as given. The root
     * group gets its own fresh UUID id and the relation list starts empty. Example: Page(doc, "
     * ") gets a generated id, and Page(null, "p1") throws.
     */
    public Page(RenreriaDocument document, String id) {
        super();
        boolean empty;
        if (id != null && !StringsKt.isBlank(id)) {
            empty = false;
        } else {
            empty = true;
        }
        if (!empty) {
            UUID uuid = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
            try {
                UUID.fromString(id);
            } catch (IllegalArgumentException exc) {
                String str = "Invalid UUID: " + id;
                System.out.println(str);
            }
        }
        if (document != null) {
            empty = false;
        } else {
            empty = true;
        }
        if (!empty) {
            this.id = id == null || StringsKt.isBlank(id) ? UUID.randomUUID().toString() : id;
            GroupBlock groupBlock = new GroupBlock();
            String id2 = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id2, "randomUUID().toString()");
            groupBlock.setId(id2);
            this.group = groupBlock;
            this.document = document;
            this.relations = new ArrayList();
            return;
        }
        throw new IllegalArgumentException("Invalid value " + document + " for parameter RenreriaDocument");
    }

    /**
     * When mask value 2 is set, the id argument is ignored and passed on as null, so the page gets
     * a generated id.
     */
    public Page(RenreriaDocument document, String id, int number, DefaultConstructorMarker marker) {
        this(document, (number & 2) != 0 ? null : id);
    }

    /**
     * Two scans run in order: uuid duplicates first, then asset file-name duplicates, each
     * throwing IllegalArgumentException before anything changes. Only after both pass is the asset
     * handed to document.addAsset and the relation appended, so if addAsset throws the list stays
     * unchanged. Example: with relations for a.png and b.ink, a new relation with a fresh uuid but
     * asset a.png is refused.
     */
    public final void addRelation(Relation relation) {
        Intrinsics.checkNotNullParameter(relation, "relation");
        List<Relation> relations = this.relations;
        boolean containsById = false;
        if (!(relations instanceof Collection) || !relations.isEmpty()) {
            for (Relation existing : relations) {
                if (Intrinsics.areEqual(existing.getUuid(), relation.getUuid())) {
                    containsById = true;
                    break;
                }
            }
        }
        if (containsById) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Page with id ");
            stringBuilder.append(this.id);
            stringBuilder.append(" already contains relation with id ");
            stringBuilder.append(relation.getUuid());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        List<Relation> relations1 = this.relations;
        boolean containsByAsset = false;
        if (!(relations1 instanceof Collection) || !relations1.isEmpty()) {
            for (Relation existing : relations1) {
                if (Intrinsics.areEqual(existing.getAsset().getFileName(), relation.getAsset().getFileName())) {
                    containsByAsset = true;
                    break;
                }
            }
        }
        if (containsByAsset) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Page with id ");
            stringBuilder.append(this.id);
            stringBuilder.append(" already contains relation for asset ");
            stringBuilder.append(relation.getAsset().getFileName());
            throw new IllegalArgumentException(stringBuilder.toString());
        }

        // If setDocument later cleared the document, asset registration is skipped but the
        // relation is still stored.
        RenreriaDocument document = this.document;
        if (document != null) {
            document.addAsset(relation.getAsset());
        }
        this.relations.add(relation);
    }

    public final RenreriaDocument getDocument() {
        return this.document;
    }

    public final GroupBlock getGroup() {
        return this.group;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Matches by asset file name rather than by object, returning the first relation in list
     * order; no match throws NoSuchElementException.
     */
    public final Relation getRelationByAsset(BinaryAsset asset) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        Iterator<Relation> it = this.relations.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((Relation) next).getAsset().getFileName(), asset.getFileName())) {
                return (Relation) next;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final List<Relation> getRelations() {
        return this.relations;
    }

    /**
     * Presence is tested with equals on the relation object, not by uuid. The relation leaves the
     * list before cleanUpAsset runs on the owning document; a miss throws IllegalArgumentException
     * naming the uuid and the asset file name.
     */
    public final void removeRelation(Relation relation) {
        Intrinsics.checkNotNullParameter(relation, "relation");
        if (this.relations.contains(relation)) {
            this.relations.remove(relation);
            RenreriaDocument renreriaDocument = this.document;
            if (renreriaDocument != null) {
                renreriaDocument.cleanUpAsset(relation.getAsset());
            }
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Page with id ");
        stringBuilder.append(this.id);
        stringBuilder.append(" does not contain relation with id ");
        stringBuilder.append(relation.getUuid());
        stringBuilder.append(" for asset with name ");
        stringBuilder.append(relation.getAsset().getFileName());
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    /**
     * Finds the first relation with the uuid and delegates to removeRelation so asset cleanup
     * runs, then returns at once so the iterator is not used on the changed list. No match throws
     * NoSuchElementException rather than the IllegalArgumentException that removeRelation throws.
     */
    public final void removeRelationById(String str) {
        Intrinsics.checkNotNullParameter(str, "relationId");
        Iterator<Relation> it = this.relations.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((Relation) next).getUuid(), str)) {
                removeRelation((Relation) next);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void setDocument(RenreriaDocument renreriaDocument) {
        this.document = renreriaDocument;
    }

    public final void setGroup(GroupBlock groupBlock) {
        Intrinsics.checkNotNullParameter(groupBlock, "<set-?>");
        this.group = groupBlock;
    }

    /**
     * Replaces the list wholesale, without duplicate checks or registering its assets with the
     * document.
     */
    public final void setRelations(List<Relation> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.relations = list;
    }
}
