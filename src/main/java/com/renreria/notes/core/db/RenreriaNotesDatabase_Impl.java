package com.renreria.notes.core.db;

import android.content.Context;

import app.sync2.NoteDaoImpl;
import app.sync2.NoteStore;
import app.sync2.NoteSyncDao;
import app.sync2.NoteSyncDaoImpl;
import app.sync2.TopicDao;
import app.sync2.TopicDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callbacks.f_2;
import app.callbacks.m;
import app.callbacks.t_2;
import app.callbacks.u_2;

/**
 * Database with three tables: NOTES, TOPICS and NOTE_SYNC_MODELS. The table names, CREATE
 * statements, expected-column checks and identity hash all describe one schema and have to be
 * changed together.
 */
public final class RenreriaNotesDatabase_Impl extends RenreriaNotesDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that the unlocked first read in each accessor sees a fully built DAO. Each field
     * holds the type declared for it, whatever its name: syncModelDao backs topicDao(), topicDao
     * backs noteDao() and noteDao backs templateDao().
     */
    public volatile NoteDaoImpl syncModelDao;
    public volatile TopicDaoImpl noteDao;
    public volatile NoteSyncDaoImpl topicDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final m d() {
        // There are no shadow tables and no views. The name list has to match the three tables
        // created in the open callback.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new m(this, shadowTablesMap, viewTables, "NOTES", "TOPICS", "NOTE_SYNC_MODELS");
    }

    @Override
    public final d1.c e(f_2 configuration) {
        // The 15 passed here has to line up with the highest version reached by the migrations
        // listed in f().
        u_2.a_2 _openCallback = new u_2.a_2(15) {
            @Override
            public final void a(e1.a_2 db) {
                // These statements must match, column for column, what g() expects below. Any
                // difference makes a freshly created database fail its own check. The NOT NULL
                // columns with DEFAULT values ('' and 1024) are listed with the same defaults in
                // g().
                db.m("CREATE TABLE IF NOT EXISTS `NOTES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationDate` INTEGER NOT NULL, `lastModificationDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isModified` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `recognizedText` TEXT, `width` REAL, `height` REAL, `notePages` TEXT NOT NULL DEFAULT '', `maxPages` INTEGER NOT NULL DEFAULT 1024)");
                db.m("CREATE TABLE IF NOT EXISTS `TOPICS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `lastModificationDate` INTEGER NOT NULL, `cloudLastModificationDate` INTEGER, `noteIds` TEXT NOT NULL, `isFavourite` INTEGER NOT NULL, `cloudId` TEXT, `isModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
                db.m("CREATE TABLE IF NOT EXISTS `NOTE_SYNC_MODELS` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncId` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `externalId` TEXT, `title` TEXT, `isNoteRename` INTEGER NOT NULL, `width` REAL, `height` REAL, `hasBackgroundChanges` INTEGER NOT NULL, `templatePayloadId` TEXT, `templatePageIds` TEXT, `hasPageOrderChanges` INTEGER NOT NULL, `pageOrder` TEXT, `pageStates` TEXT NOT NULL, `pagesStatesBefore` TEXT NOT NULL, `pagesFilesToDelete` TEXT NOT NULL, `isSentForSync` INTEGER NOT NULL, `requestSyncModel` TEXT)");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89645a63d2e8ceebf5f2d1e801608211')");
            }

            @Override
            public final void b(e1.a_2 db) {
                // Only the three app tables are dropped; room_master_table is left in place.
                db.m("DROP TABLE IF EXISTS `NOTES`");
                db.m("DROP TABLE IF EXISTS `TOPICS`");
                db.m("DROP TABLE IF EXISTS `NOTE_SYNC_MODELS`");
                t_2 database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                List<t_2.b_2> list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                t_2 database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                List<t_2.b_2> list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(e1.a_2 db) {
                t_2 database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                // The database is stored on the instance before j(db) runs. Each entry of g then
                // receives the database in list order, and a null g skips the loop.
                database.a = db;
                RenreriaNotesDatabase_Impl.this.j(db);
                List<t_2.b_2> list = RenreriaNotesDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(e1.a_2 db) {
                b1.c.a(db);
            }

            @Override
            public final u_2.b_2 g(e1.a_2 db) {
                HashMap previousColumns = new HashMap(14);
                previousColumns.put("id", new b1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                previousColumns.put("creationDate", new b1.e_2.a_2("creationDate", "INTEGER", true, 0, null, 1));
                previousColumns.put("lastModificationDate", new b1.e_2.a_2("lastModificationDate", "INTEGER", true, 0, null, 1));
                previousColumns.put("title", new b1.e_2.a_2("title", "TEXT", true, 0, null, 1));
                previousColumns.put("isDeleted", new b1.e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                previousColumns.put("isModified", new b1.e_2.a_2("isModified", "INTEGER", true, 0, null, 1));
                previousColumns.put("cloudId", new b1.e_2.a_2("cloudId", "TEXT", false, 0, null, 1));
                previousColumns.put("cloudVersion", new b1.e_2.a_2("cloudVersion", "INTEGER", true, 0, null, 1));
                previousColumns.put("languageCode", new b1.e_2.a_2("languageCode", "TEXT", true, 0, null, 1));
                previousColumns.put("recognizedText", new b1.e_2.a_2("recognizedText", "TEXT", false, 0, null, 1));
                previousColumns.put("width", new b1.e_2.a_2("width", "REAL", false, 0, null, 1));
                previousColumns.put("height", new b1.e_2.a_2("height", "REAL", false, 0, null, 1));
                previousColumns.put("notePages", new b1.e_2.a_2("notePages", "TEXT", true, 0, "''", 1));
                previousColumns.put("maxPages", new b1.e_2.a_2("maxPages", "INTEGER", true, 0, "1024", 1));
                HashSet previousForeignKeys = new HashSet(0);
                HashSet previousIndices = new HashSet(0);
                b1.e_2 notesTable = new b1.e_2("NOTES", previousColumns, previousForeignKeys, previousIndices);
                b1.e_2 existingNotes = b1.e_2.a(db, "NOTES");
                // Checking stops at the first table that differs. The failure message names the
                // table and its model class, and gives both the expected and the found
                // description.
                if (!notesTable.equals(existingNotes)) {
                    return new u_2.b_2(false, "NOTES(com.renreria.notes.core.model.Note).\n Expected:\n" + notesTable + "\n Found:\n" + existingNotes);
                }

                HashMap previousColumns1 = new HashMap(10);
                previousColumns1.put("id", new b1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                previousColumns1.put("title", new b1.e_2.a_2("title", "TEXT", true, 0, null, 1));
                previousColumns1.put("creationDate", new b1.e_2.a_2("creationDate", "INTEGER", true, 0, null, 1));
                previousColumns1.put("lastModificationDate", new b1.e_2.a_2("lastModificationDate", "INTEGER", true, 0, null, 1));
                previousColumns1.put("cloudLastModificationDate", new b1.e_2.a_2("cloudLastModificationDate", "INTEGER", false, 0, null, 1));
                previousColumns1.put("noteIds", new b1.e_2.a_2("noteIds", "TEXT", true, 0, null, 1));
                previousColumns1.put("isFavourite", new b1.e_2.a_2("isFavourite", "INTEGER", true, 0, null, 1));
                previousColumns1.put("cloudId", new b1.e_2.a_2("cloudId", "TEXT", false, 0, null, 1));
                previousColumns1.put("isModified", new b1.e_2.a_2("isModified", "INTEGER", true, 0, null, 1));
                previousColumns1.put("isDeleted", new b1.e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                HashSet previousForeignKeys1 = new HashSet(0);
                HashSet previousIndices1 = new HashSet(0);
                b1.e_2 topicsTable = new b1.e_2("TOPICS", previousColumns1, previousForeignKeys1, previousIndices1);
                b1.e_2 existingTopics = b1.e_2.a(db, "TOPICS");
                if (!topicsTable.equals(existingTopics)) {
                    return new u_2.b_2(false, "TOPICS(com.renreria.notes.core.model.Topic).\n Expected:\n" + topicsTable + "\n Found:\n" + existingTopics);
                }

                HashMap previousColumns2 = new HashMap(20);
                previousColumns2.put("dbId", new b1.e_2.a_2("dbId", "INTEGER", true, 1, null, 1));
                previousColumns2.put("syncId", new b1.e_2.a_2("syncId", "TEXT", true, 0, null, 1));
                previousColumns2.put("noteId", new b1.e_2.a_2("noteId", "INTEGER", true, 0, null, 1));
                previousColumns2.put("cloudId", new b1.e_2.a_2("cloudId", "TEXT", false, 0, null, 1));
                previousColumns2.put("cloudVersion", new b1.e_2.a_2("cloudVersion", "INTEGER", true, 0, null, 1));
                previousColumns2.put("externalId", new b1.e_2.a_2("externalId", "TEXT", false, 0, null, 1));
                previousColumns2.put("title", new b1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                previousColumns2.put("isNoteRename", new b1.e_2.a_2("isNoteRename", "INTEGER", true, 0, null, 1));
                previousColumns2.put("width", new b1.e_2.a_2("width", "REAL", false, 0, null, 1));
                previousColumns2.put("height", new b1.e_2.a_2("height", "REAL", false, 0, null, 1));
                previousColumns2.put("hasBackgroundChanges", new b1.e_2.a_2("hasBackgroundChanges", "INTEGER", true, 0, null, 1));
                previousColumns2.put("templatePayloadId", new b1.e_2.a_2("templatePayloadId", "TEXT", false, 0, null, 1));
                previousColumns2.put("templatePageIds", new b1.e_2.a_2("templatePageIds", "TEXT", false, 0, null, 1));
                previousColumns2.put("hasPageOrderChanges", new b1.e_2.a_2("hasPageOrderChanges", "INTEGER", true, 0, null, 1));
                previousColumns2.put("pageOrder", new b1.e_2.a_2("pageOrder", "TEXT", false, 0, null, 1));
                previousColumns2.put("pageStates", new b1.e_2.a_2("pageStates", "TEXT", true, 0, null, 1));
                previousColumns2.put("pagesStatesBefore", new b1.e_2.a_2("pagesStatesBefore", "TEXT", true, 0, null, 1));
                previousColumns2.put("pagesFilesToDelete", new b1.e_2.a_2("pagesFilesToDelete", "TEXT", true, 0, null, 1));
                previousColumns2.put("isSentForSync", new b1.e_2.a_2("isSentForSync", "INTEGER", true, 0, null, 1));
                previousColumns2.put("requestSyncModel", new b1.e_2.a_2("requestSyncModel", "TEXT", false, 0, null, 1));
                HashSet previousForeignKeys2 = new HashSet(0);
                HashSet previousIndices2 = new HashSet(0);
                b1.e_2 syncModelsTable = new b1.e_2("NOTE_SYNC_MODELS", previousColumns2, previousForeignKeys2, previousIndices2);
                b1.e_2 existingSyncModels = b1.e_2.a(db, "NOTE_SYNC_MODELS");
                if (!syncModelsTable.equals(existingSyncModels)) {
                    return new u_2.b_2(false, "NOTE_SYNC_MODELS(com.renreria.notes.core.model.NoteSyncModel).\n Expected:\n" + syncModelsTable + "\n Found:\n" + existingSyncModels);
                }
                // Reached only when all three tables match.
                return new u_2.b_2(true, null);
            }
        };
        u_2 _openHelper = new u_2(configuration, _openCallback, "89645a63d2e8ceebf5f2d1e801608211", "f0672ff64152f5fbe69c7dc77e5304be");

        Context context = configuration.b;
        String url = configuration.c;
        // A null context fails fast with IllegalArgumentException before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        d1.c.b_2 _configuration = new d1.c.b_2(context, url, _openHelper, false);

        return configuration.a.a(_configuration);
    }

    @Override
    public final List f() {
        // The migrations are consecutive single-version steps starting at 10; Migration10To11 is
        // built for 10 to 11. A new schema version needs its migration appended here.
        return Arrays.asList(new a1.b_2[]{new Migration10To11(), new Migration11To12(),
                new Migration12To13(), new Migration13To14(), new Migration14To15()});
    }

    @Override
    public final Set<Class<? extends a1.a_2>> g() {
        // There are no auto-migrations, so every schema change goes through the list in f().
        HashSet<Class<? extends a1.a_2>> autoMigrations = new HashSet<>();
        return autoMigrations;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Each DAO type is registered with an empty list, so none of them needs a type converter
        // here.
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(NoteStore.class, Collections.emptyList());
        typeConverters.put(TopicDao.class, Collections.emptyList());
        typeConverters.put(NoteSyncDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked lazy init: the first caller builds the DAO while holding the lock on this,
     * and later callers return the volatile field without locking. All three accessors share that
     * same lock.
     */
    @Override
    public final NoteStore topicDao() {
        if (this.syncModelDao != null) {
            return this.syncModelDao;
        } else {
            synchronized (this) {
                if (this.syncModelDao == null) {
                    this.syncModelDao = new NoteDaoImpl(this);
                }
                return this.syncModelDao;
            }
        }
    }

    @Override
    public final NoteSyncDao noteDao() {
        if (this.topicDao != null) {
            return this.topicDao;
        } else {
            synchronized (this) {
                if (this.topicDao == null) {
                    this.topicDao = new NoteSyncDaoImpl(this);
                }
                return this.topicDao;
            }
        }
    }

    @Override
    public final TopicDao templateDao() {
        if (this.noteDao != null) {
            return this.noteDao;
        } else {
            synchronized (this) {
                if (this.noteDao == null) {
                    this.noteDao = new TopicDaoImpl(this);
                }
                return this.noteDao;
            }
        }
    }
}
