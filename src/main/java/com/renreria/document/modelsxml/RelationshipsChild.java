/*
 * Holds one Relationship entry whose Id, Target and Type attributes Simple XML writes in that
 * fixed order. The constructor fills in an Id when none is given.
 */
package com.renreria.document.modelsxml;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Relationship")
@Order(attributes = {"Id", "Target", "Type"})
public final class RelationshipsChild {

    private String id;
    private String target;
    private String type;

    public RelationshipsChild(String id,
                              String target,
                              String type) {
        // Only target is checked for null here; type may be null, and id is handled just below.
        Intrinsics.checkNotNullParameter(target, "target");
        // A null or blank id is replaced by a random UUID string, so the
        // Id attribute always has a value.
        this.id = id == null || StringsKt.isBlank(id) ? UUID.randomUUID().toString() : id;
        this.target = target;
        this.type = type;
    }

    @Attribute(name = "Id")
    public final String getId() {
        return this.id;
    }

    @Attribute(name = "Target")
    public final String getTarget() {
        return this.target;
    }

    @Attribute(name = "Type")
    public final String getType() {
        return this.type;
    }

    // Unlike the constructor, the setter takes any non-null id as it is, including a blank one.
    @Attribute(name = "Id")
    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    @Attribute(name = "Target")
    public final void setTarget(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.target = str;
    }

    // This setter has no null check, which matches the nullable type argument of the constructor.
    @Attribute(name = "Type")
    public final void setType(String str) {
        this.type = str;
    }
}
