/*
 * Adds maxPages to NOTES. Its default of 1024 gives every existing note that value, the same
 * number as PAGES_MAX in NoteKt.
 */
package com.renreria.notes.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration14To15 extends Migration {

    public final RenreriaNotesDatabase.AutoMigrationSpecE callback = new RenreriaNotesDatabase.AutoMigrationSpecE();

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE NOTES ADD COLUMN maxPages INTEGER NOT NULL DEFAULT 1024 ");
    }
}
