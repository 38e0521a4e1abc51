/*
 * Provides the Room database implementation for the NOTES, TOPICS and NOTE_SYNC_MODELS tables.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates the tables on a fresh install
 * and drops them on a destructive migration. After open or migration, the delegate checks the live
 * schema against the TableInfo descriptions written here, and it forwards lifecycle events to the
 * registered RoomDatabase callbacks. getAutoMigrations supplies the version steps from 10 through
 * 15. The three DAO accessors each build their implementation lazily, once per database instance,
 * with double-checked locking on a volatile field.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RenreriaNotesDatabase_Impl extends RenreriaNotesDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * The field names don't follow their types. syncModelDao backs topicDao(), noteDao backs
     * templateDao(), and topicDao backs noteDao().
     */
    public volatile NoteDaoImpl syncModelDao;
    public volatile TopicDaoImpl noteDao;
    public volatile NoteSyncDaoImpl topicDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Observers are notified of writes to these three tables. No shadow tables or views are
        // registered.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "NOTES", "TOPICS", "NOTE_SYNC_MODELS");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 15 passed here has to line up with the highest version reached by the migrations
        // listed in getAutoMigrations().
        RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(15) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // These statements must match, column for column, what onValidateSchema() expects
                // below. Any difference makes a freshly created database fail its own check. The
                // NOT NULL columns with DEFAULT values ('' and 1024) are listed with the same
                // defaults in onValidateSchema().
                db.execSQL("CREATE TABLE IF NOT EXISTS `NOTES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationDate` INTEGER NOT NULL, `lastModificationDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isModified` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `recognizedText` TEXT, `width` REAL, `height` REAL, `notePages` TEXT NOT NULL DEFAULT '', `maxPages` INTEGER NOT NULL DEFAULT 1024)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TOPICS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `lastModificationDate` INTEGER NOT NULL, `cloudLastModificationDate` INTEGER, `noteIds` TEXT NOT NULL, `isFavourite` INTEGER NOT NULL, `cloudId` TEXT, `isModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NOTE_SYNC_MODELS` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncId` TEXT NOT NULL, `noteId` INTEGER NOT NULL, `cloudId` TEXT, `cloudVersion` INTEGER NOT NULL, `externalId` TEXT, `title` TEXT, `isNoteRename` INTEGER NOT NULL, `width` REAL, `height` REAL, `hasBackgroundChanges` INTEGER NOT NULL, `templatePayloadId` TEXT, `templatePageIds` TEXT, `hasPageOrderChanges` INTEGER NOT NULL, `pageOrder` TEXT, `pageStates` TEXT NOT NULL, `pagesStatesBefore` TEXT NOT NULL, `pagesFilesToDelete` TEXT NOT NULL, `isSentForSync` INTEGER NOT NULL, `requestSyncModel` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // RoomOpenHelper compares this stored hash with the identity hash passed to its
                // constructor when the database is opened, so the two strings must stay identical.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89645a63d2e8ceebf5f2d1e801608211')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on a destructive migration, before createAllTables rebuilds the
                // schema. Registered callbacks hear about it only after all three tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `NOTES`");
                db.execSQL("DROP TABLE IF EXISTS `TOPICS`");
                db.execSQL("DROP TABLE IF EXISTS `NOTE_SYNC_MODELS`");
                RenreriaNotesDatabase_Impl database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                RenreriaNotesDatabase_Impl database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                RenreriaNotesDatabase_Impl database = RenreriaNotesDatabase_Impl.this;
                int DEFAULT_VALUE = RenreriaNotesDatabase_Impl.DEFAULT_VALUE;
                // The database is stored on the instance before internalInitInvalidationTracker(db)
                // runs. Each entry of mCallbacks then receives the database in list order, and a
                // null mCallbacks skips the loop.
                database.mDatabase = db;
                RenreriaNotesDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = RenreriaNotesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        RenreriaNotesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // This runs before any Migration.migrate, so triggers are gone while the
                // migrations change tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TableInfo.Column takes the name, SQL type, NOT NULL flag, primary-key position
                // (0 means not part of the key), default as SQL text, and origin. For example, id
                // is key position 1, and notePages must carry the default '' exactly as written in
                // its CREATE statement.
                HashMap previousColumns = new HashMap(14);
                previousColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                previousColumns.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                previousColumns.put("lastModificationDate", new TableInfo.Column("lastModificationDate", "INTEGER", true, 0, null, 1));
                previousColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                previousColumns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                previousColumns.put("isModified", new TableInfo.Column("isModified", "INTEGER", true, 0, null, 1));
                previousColumns.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, 1));
                previousColumns.put("cloudVersion", new TableInfo.Column("cloudVersion", "INTEGER", true, 0, null, 1));
                previousColumns.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
                previousColumns.put("recognizedText", new TableInfo.Column("recognizedText", "TEXT", false, 0, null, 1));
                previousColumns.put("width", new TableInfo.Column("width", "REAL", false, 0, null, 1));
                previousColumns.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
                previousColumns.put("notePages", new TableInfo.Column("notePages", "TEXT", true, 0, "''", 1));
                previousColumns.put("maxPages", new TableInfo.Column("maxPages", "INTEGER", true, 0, "1024", 1));
                HashSet previousForeignKeys = new HashSet(0);
                HashSet previousIndices = new HashSet(0);
                TableInfo notesTable = new TableInfo("NOTES", previousColumns, previousForeignKeys, previousIndices);
                // TableInfo.read reads the real columns, foreign keys and indices of the table
                // from the open database. equals compares them with the expected description, so
                // any column whose type, nullability, key position or default differs fails the
                // check.
                TableInfo existingNotes = TableInfo.read(db, "NOTES");
                if (!notesTable.equals(existingNotes)) {
                    // The first mismatching table ends validation. Room reports this message,
                    // naming the entity class and both schemas.
                    return new RoomOpenHelper.ValidationResult(false, "NOTES(com.renreria.notes.core.model.Note).\n Expected:\n" + notesTable + "\n Found:\n" + existingNotes);
                }

                HashMap previousColumns1 = new HashMap(10);
                previousColumns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                previousColumns1.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                previousColumns1.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                previousColumns1.put("lastModificationDate", new TableInfo.Column("lastModificationDate", "INTEGER", true, 0, null, 1));
                previousColumns1.put("cloudLastModificationDate", new TableInfo.Column("cloudLastModificationDate", "INTEGER", false, 0, null, 1));
                previousColumns1.put("noteIds", new TableInfo.Column("noteIds", "TEXT", true, 0, null, 1));
                previousColumns1.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
                previousColumns1.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, 1));
                previousColumns1.put("isModified", new TableInfo.Column("isModified", "INTEGER", true, 0, null, 1));
                previousColumns1.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                HashSet previousForeignKeys1 = new HashSet(0);
                HashSet previousIndices1 = new HashSet(0);
                TableInfo topicsTable = new TableInfo("TOPICS", previousColumns1, previousForeignKeys1, previousIndices1);
                TableInfo existingTopics = TableInfo.read(db, "TOPICS");
                if (!topicsTable.equals(existingTopics)) {
                    return new RoomOpenHelper.ValidationResult(false, "TOPICS(com.renreria.notes.core.model.Topic).\n Expected:\n" + topicsTable + "\n Found:\n" + existingTopics);
                }

                HashMap previousColumns2 = new HashMap(20);
                previousColumns2.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
                previousColumns2.put("syncId", new TableInfo.Column("syncId", "TEXT", true, 0, null, 1));
                previousColumns2.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, 1));
                previousColumns2.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, 1));
                previousColumns2.put("cloudVersion", new TableInfo.Column("cloudVersion", "INTEGER", true, 0, null, 1));
                previousColumns2.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
                previousColumns2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                previousColumns2.put("isNoteRename", new TableInfo.Column("isNoteRename", "INTEGER", true, 0, null, 1));
                previousColumns2.put("width", new TableInfo.Column("width", "REAL", false, 0, null, 1));
                previousColumns2.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
                previousColumns2.put("hasBackgroundChanges", new TableInfo.Column("hasBackgroundChanges", "INTEGER", true, 0, null, 1));
                previousColumns2.put("templatePayloadId", new TableInfo.Column("templatePayloadId", "TEXT", false, 0, null, 1));
                previousColumns2.put("templatePageIds", new TableInfo.Column("templatePageIds", "TEXT", false, 0, null, 1));
                previousColumns2.put("hasPageOrderChanges", new TableInfo.Column("hasPageOrderChanges", "INTEGER", true, 0, null, 1));
                previousColumns2.put("pageOrder", new TableInfo.Column("pageOrder", "TEXT", false, 0, null, 1));
                previousColumns2.put("pageStates", new TableInfo.Column("pageStates", "TEXT", true, 0, null, 1));
                previousColumns2.put("pagesStatesBefore", new TableInfo.Column("pagesStatesBefore", "TEXT", true, 0, null, 1));
                previousColumns2.put("pagesFilesToDelete", new TableInfo.Column("pagesFilesToDelete", "TEXT", true, 0, null, 1));
                previousColumns2.put("isSentForSync", new TableInfo.Column("isSentForSync", "INTEGER", true, 0, null, 1));
                previousColumns2.put("requestSyncModel", new TableInfo.Column("requestSyncModel", "TEXT", false, 0, null, 1));
                HashSet previousForeignKeys2 = new HashSet(0);
                HashSet previousIndices2 = new HashSet(0);
                TableInfo syncModelsTable = new TableInfo("NOTE_SYNC_MODELS", previousColumns2, previousForeignKeys2, previousIndices2);
                TableInfo existingSyncModels = TableInfo.read(db, "NOTE_SYNC_MODELS");
                if (!syncModelsTable.equals(existingSyncModels)) {
                    return new RoomOpenHelper.ValidationResult(false, "NOTE_SYNC_MODELS(com.renreria.notes.core.model.NoteSyncModel).\n Expected:\n" + syncModelsTable + "\n Found:\n" + existingSyncModels);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash must equal the identity_hash inserted in createAllTables. The second is
        // accepted as an alternative identity when the stored hash differs.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, _openCallback, "89645a63d2e8ceebf5f2d1e801608211", "f0672ff64152f5fbe69c7dc77e5304be");

        Context context = configuration.context;
        String url = configuration.name;
        // Fails before any helper is built, because the SQLite helper configuration needs a
        // context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        // The trailing false flags are useNoBackupDirectory and allowDataLossOnRecovery. A null
        // name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(context, url, _openHelper, false, false);

        // The factory from the configuration produces the real helper, and Room routes every open
        // through it.
        return configuration.sqliteOpenHelperFactory.create(_configuration);
    }

    @Override
    public final void clearAllTables() {
        // Required by RoomDatabase; written in the form Room generates for these three tables.
        super.assertNotMainThread();
        // assertNotMainThread throws when called on the main thread, unless the builder allowed
        // main-thread queries.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure in any of them rolls all three
            // back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NOTES`");
            _db.execSQL("DELETE FROM `TOPICS`");
            _db.execSQL("DELETE FROM `NOTE_SYNC_MODELS`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM
            // inside a transaction. The inTransaction check skips it when an outer transaction is
            // still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Room chains these by their start and end versions to reach version 15. A new instance of
        // each is created on every call.
        return Arrays.asList(new Migration[]{new Migration10To11(), new Migration11To12(),
                new Migration12To13(), new Migration13To14(), new Migration14To15()});
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec is required, so every schema change goes through the list in
        // getAutoMigrations().
        HashSet<Class<? extends AutoMigrationSpec>> autoMigrations = new HashSet<>();
        return autoMigrations;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // Each DAO maps to an empty list, so no type converter has to be supplied to the builder.
        typeConverters.put(NoteStore.class, Collections.emptyList());
        typeConverters.put(TopicDao.class, Collections.emptyList());
        typeConverters.put(NoteSyncDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final NoteStore topicDao() {
        // The unlocked volatile read serves callers once the DAO exists. The second null check
        // inside the lock ensures that two racing callers create only one NoteDaoImpl.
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
        // Same double-checked pattern as topicDao(), caching a NoteSyncDaoImpl in the topicDao
        // field.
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
        // Same double-checked pattern, caching a TopicDaoImpl in the noteDao field.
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
