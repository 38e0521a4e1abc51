/*
 * Rebuilds NOTES with only the listed columns: it creates a new table, copies the kept columns
 * across, drops the old table and renames the new one. The per-page legacy columns, such as
 * inkModelUri and imgUrs, are not carried over. Their data survives only inside notePages, which
 * Migration12To13 fills and which therefore has to run first.
 */
package com.renreria.notes.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration13To14 extends Migration {

    public final RenreriaNotesDatabase.AutoMigrationSpecD callback = new RenreriaNotesDatabase.AutoMigrationSpecD();

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase db) {
        // 1. Create new table
        String createNote = "CREATE TABLE IF NOT EXISTS `_new_NOTES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationDate` INTEGER NOT NULL, `lastModificationDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isModified` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `recognizedText` TEXT, `width` REAL, `height` REAL, `notePages` TEXT NOT NULL DEFAULT '')";
        // notePages keeps its empty default, so the new table declares the column the same way
        // Migration12To13 added it.
        db.execSQL(createNote);

        // 2. Copy the data
        String copyTxt = "INSERT INTO `_new_NOTES` (`creationDate`,`title`,`languageCode`,`lastModificationDate`,`cloudVersion`,`isDeleted`,`isModified`,`cloudId`,`width`,`notePages`,`id`,`recognizedText`,`height`) SELECT `creationDate`,`title`,`languageCode`,`lastModificationDate`,`cloudVersion`,`isDeleted`,`isModified`,`cloudId`,`width`,`notePages`,`id`,`recognizedText`,`height` FROM `NOTES`";
        // id is copied, keeping existing note ids; maxPages comes with Migration14To15.
        db.execSQL(copyTxt);

        // 3. Remove the old table
        String dropOldTable = "DROP TABLE `NOTES`";
        // The drop must come before the rename, because the name NOTES stays taken until then.
        db.execSQL(dropOldTable);

        // 4. Change the table name to the correct one
        String changeTableName = "ALTER TABLE `_new_NOTES` RENAME TO `NOTES`";
        db.execSQL(changeTableName);
    }
}
