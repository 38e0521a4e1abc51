/*
 * Builds by hand, in the file the app's database opens, the tables of schema version 13 with one
 * note, and marks the file as version 13. It then forgets the shared database instance and opens
 * it again through RenreriaNotesDatabase on a worker thread. That open runs the app's migrations.
 * Reading the note back checks that its id and title survive and that the maxPages column now
 * exists with 1024 for the old row.
 */
package com.renreria.notes

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.renreria.notes.core.db.RenreriaNotesDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * A database left by version 13 of the schema opens at 15 through the app's own migrations. A plain
 * Application, so that the app's start-up cleanup does not create the database under the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseUpgradeTest {

    @Test
    fun version13NotesReachVersion15WithTheirPageLimit() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file name must be the one the app's database uses. The parent directory is created
        // because openOrCreateDatabase does not create missing directories.
        val file = context.getDatabasePath("RENRERIA_NOTES_DATABASE").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE NOTES (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, creationDate INTEGER NOT NULL, lastModificationDate INTEGER NOT NULL, title TEXT NOT NULL, isDeleted INTEGER NOT NULL, isModified INTEGER NOT NULL, cloudId TEXT, cloudVersion INTEGER NOT NULL, languageCode TEXT NOT NULL, recognizedText TEXT, width REAL, height REAL, templateType INTEGER NOT NULL DEFAULT 4, notePages TEXT NOT NULL DEFAULT '')")
            db.execSQL("CREATE TABLE TOPICS (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, creationDate INTEGER NOT NULL, lastModificationDate INTEGER NOT NULL, cloudLastModificationDate INTEGER, noteIds TEXT NOT NULL, isFavourite INTEGER NOT NULL, cloudId TEXT, isModified INTEGER NOT NULL, isDeleted INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE NOTE_SYNC_MODELS (dbId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, syncId TEXT NOT NULL, noteId INTEGER NOT NULL, cloudId TEXT, cloudVersion INTEGER NOT NULL, externalId TEXT, title TEXT, isNoteRename INTEGER NOT NULL, width REAL, height REAL, hasBackgroundChanges INTEGER NOT NULL, templatePayloadId TEXT, templatePageIds TEXT, hasPageOrderChanges INTEGER NOT NULL, pageOrder TEXT, pageStates TEXT NOT NULL, pagesStatesBefore TEXT NOT NULL, pagesFilesToDelete TEXT NOT NULL, isSentForSync INTEGER NOT NULL, requestSyncModel TEXT)")
            db.execSQL("INSERT INTO NOTES (id, creationDate, lastModificationDate, title, isDeleted, isModified, cloudVersion, languageCode) VALUES (7, 1, 2, 'kept', 0, 0, 0, 'en_US')")
            // This sets SQLite's user_version, which Room reads to choose which migrations to run,
            // here from 13 upward.
            db.version = 13
        }
        // Without this, getInstance could hand back an instance that an earlier test in the
        // process opened, and the file written above would never be migrated.
        RenreriaNotesDatabase.instance = null
        // The open and query run off the main thread, where Room by default refuses queries.
        val row = Executors.newSingleThreadExecutor().submit<String> {
            RenreriaNotesDatabase.getInstance(context).openHelper.writableDatabase
                .query("SELECT id, title, maxPages FROM NOTES").use { it.moveToFirst(); "${it.getLong(0)} ${it.getString(1)} ${it.getInt(2)}" }
        }.get()
        // The expected row is id 7, title "kept" and maxPages 1024.
        assertEquals("7 kept 1024", row)
    }
}
