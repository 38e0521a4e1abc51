/*
 * Pairs a note id with a set of its page ids. The set given to the constructor is stored and
 * returned as is, without a copy.
 */
package com.renreria.notes.core.model;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class NotePages {

    private final long noteId;
    private final Set<String> pageIds;

    public NotePages(long noteId, @NotNull Set<String> pageIds) {
        this.noteId = noteId;
        this.pageIds = pageIds;
    }

    public final long getNoteId() {
        return this.noteId;
    }

    @NotNull
    public final Set<String> getPageIds() {
        return this.pageIds;
    }
}
