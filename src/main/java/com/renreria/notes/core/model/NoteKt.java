/*
 * PAGES_MAX, 1024, equals the maxPages column default; TABLE_NAME names NOTES.
 */
package com.renreria.notes.core.model;

public final class NoteKt {
    private static final int PAGES_MAX = 1024;
    private static final String TABLE_NAME = "NOTES";
}
