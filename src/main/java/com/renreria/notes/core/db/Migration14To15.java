package com.renreria.notes.core.db;

import org.jetbrains.annotations.NotNull;

public final class Migration14To15 extends a1.b_2 {

    public final RenreriaNotesDatabase.AutoMigrationSpec14To15 callback = new RenreriaNotesDatabase.AutoMigrationSpec14To15();

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void a(@NotNull e1.a_2 db) {
        // Existing rows get 1024, the same value as PAGES_MAX in NoteKt.
        db.m("ALTER TABLE NOTES ADD COLUMN maxPages INTEGER NOT NULL DEFAULT 1024 ");
    }
}
