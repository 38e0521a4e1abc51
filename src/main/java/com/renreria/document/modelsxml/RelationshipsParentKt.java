/*
 * Holds private constants for the relationships namespace and the Relationships and Relationship
 * tag names.
 */
package com.renreria.document.modelsxml;

public final class RelationshipsParentKt {
    private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/package/2006/relationships";
    private static final String RELATIONSHIPS_TAG = "Relationships";
    private static final String RELATIONSHIP_TAG = "Relationship";
}
