/*
 * Holds one private constant naming the NOTE_SYNC_MODELS table.
 */
package com.renreria.notes.core.model;

public final class NoteSyncModelKt {
    private static final String TABLE_NAME = "NOTE_SYNC_MODELS";
}
