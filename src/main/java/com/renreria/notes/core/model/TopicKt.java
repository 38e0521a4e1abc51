/*
 * Holds one private constant naming the TOPICS table.
 */
package com.renreria.notes.core.model;

public final class TopicKt {
    private static final String TABLE_NAME = "TOPICS";
}
