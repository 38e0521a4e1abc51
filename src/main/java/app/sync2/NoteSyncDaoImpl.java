/*
 * Maps NoteSyncModel objects to and from rows of the NOTE_SYNC_MODELS table through Room. The
 * constructor builds one insertion adapter, one delete adapter and three update adapters over the
 * shared database. Each write method wraps a single adapter call in its own transaction, and the
 * three read methods run a query, walk the cursor and rebuild models column by column. Scalar
 * fields bind directly and booleans bind as 1 or 0. The map, list and nested-model fields are
 * stored as JSON text through Gson and the SyncJson helpers, and a null field becomes SQL NULL.
 * The binders fill placeholders by position while the readers look columns up by name.
 */
package app.sync2;

import android.database.Cursor;

import com.renreria.notes.core.model.BlockState;
import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PageState;
import com.renreria.notes.core.model.PartialFilesToDelete;
import com.renreria.notes.core.model.PartialSyncModelBeforeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * DAO implementation for the NOTE_SYNC_MODELS table; structured columns are stored as JSON.
 */
public final class NoteSyncDaoImpl implements NoteSyncDao {

    /**
     * Writes a whole NoteSyncModel with INSERT OR REPLACE and is used by insertSyncModel.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Deletes by dbId alone and is used by deleteSyncModel.
     */
    public final NoteSyncDeleteAdapter deleteAdapter;

    /**
     * Rewrites all twenty columns of the row whose dbId matches the model's, for updateSyncModel.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Partial update that touches only pagesStatesBefore and takes a PartialSyncModelBeforeState
     * instead of a full model.
     */
    public final EntityDeletionOrUpdateAdapter updateStatesBeforeAdapter;

    /**
     * Held per DAO instance, but the JSON work itself goes through static SyncJson methods.
     */
    public final SyncJson converters = new SyncJson();

    /**
     * Partial update that touches only pagesFilesToDelete and takes a PartialFilesToDelete.
     */
    public final EntityDeletionOrUpdateAdapter updateFilesToDeleteAdapter;

    /**
     * Every query and write in this class runs against this database; each one calls
     * assertNotSuspendingTransaction first.
     */
    public final RoomDatabase database;

    /**
     * Builds every adapter against the RoomDatabase passed in as mediaType, so all statements of
     * this DAO share one database and its transactions.
     */
    public NoteSyncDaoImpl(RoomDatabase mediaType) {
        database = mediaType;
        insertAdapter = new EntityInsertionAdapter(mediaType) {

            @Override
            public final String createQuery() {
                // nullif(?, 0) turns a dbId of 0 into NULL, so a model that has not been stored
                // yet is inserted without an explicit key value. OR REPLACE makes a clash on a
                // unique column replace the old row instead of failing.
                return "INSERT OR REPLACE INTO `NOTE_SYNC_MODELS` (`dbId`,`syncId`,`noteId`,`cloudId`,`cloudVersion`,`externalId`,`title`,`isNoteRename`,`width`,`height`,`hasBackgroundChanges`,`templatePayloadId`,`templatePageIds`,`hasPageOrderChanges`,`pageOrder`,`pageStates`,`pagesStatesBefore`,`pagesFilesToDelete`,`isSentForSync`,`requestSyncModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statementVar, Object obj) {
                // The adapter is untyped, so the object must be a NoteSyncModel or the cast
                // throws.
                NoteSyncModel noteSyncModel = (NoteSyncModel) obj;
                // Placeholder indexes 1 to 20 follow the column list in createQuery exactly, so
                // adding or moving a column means changing both together.
                statementVar.bindLong(1, noteSyncModel.getDbId());
                String syncId = noteSyncModel.getSyncId();
                if (syncId == null) {
                    statementVar.bindNull(2);
                } else {
                    statementVar.bindString(2, syncId);
                }
                statementVar.bindLong(3, noteSyncModel.getNoteId());
                String cloudId = noteSyncModel.getCloudId();
                if (cloudId == null) {
                    statementVar.bindNull(4);
                } else {
                    statementVar.bindString(4, cloudId);
                }
                statementVar.bindLong(5, noteSyncModel.getCloudVersion());
                String externalId = noteSyncModel.getExternalId();
                if (externalId == null) {
                    statementVar.bindNull(6);
                } else {
                    statementVar.bindString(6, externalId);
                }
                String title = noteSyncModel.getTitle();
                if (title == null) {
                    statementVar.bindNull(7);
                } else {
                    statementVar.bindString(7, title);
                }
                // Booleans are stored as integers, true as 1 and false as 0, and the readers treat
                // any nonzero value as true.
                statementVar.bindLong(8, noteSyncModel.isNoteRename() ? 1L : (long) 0);
                Float width = noteSyncModel.getWidth();
                if (width == null) {
                    statementVar.bindNull(9);
                } else {
                    // The Float is widened to double for binding. A null width becomes SQL NULL
                    // rather than 0, and the readers turn NULL back into a null Float.
                    statementVar.bindDouble(9, width.floatValue());
                }
                Float height = noteSyncModel.getHeight();
                if (height == null) {
                    statementVar.bindNull(10);
                } else {
                    statementVar.bindDouble(10, height.floatValue());
                }
                statementVar.bindLong(11, noteSyncModel.getHasBackgroundChanges() ? 1L : (long) 0);
                String templatePayloadId = noteSyncModel.getTemplatePayloadId();
                if (templatePayloadId == null) {
                    statementVar.bindNull(12);
                } else {
                    statementVar.bindString(12, templatePayloadId);
                }
                converters.getClass();
                Map<String, String> templatePageIds = noteSyncModel.getTemplatePageIds();
                // Gson writes the map as a JSON object. A null map is stored as SQL NULL and not
                // as the text null.
                String map = templatePageIds != null ? SyncJson.GsonHolder.gson().toJson(templatePageIds) : null;
                if (map == null) {
                    statementVar.bindNull(13);
                } else {
                    statementVar.bindString(13, map);
                }
                statementVar.bindLong(14, noteSyncModel.getHasPageOrderChanges() ? 1L : (long) 0);
                converters.getClass();
                // pageOrder goes through SyncJson.listToJsonOrNull instead of Gson directly, and a
                // null result from it binds SQL NULL.
                String listToJsonOrNull = SyncJson.listToJsonOrNull(noteSyncModel.getPageOrder());
                if (listToJsonOrNull == null) {
                    statementVar.bindNull(15);
                } else {
                    statementVar.bindString(15, listToJsonOrNull);
                }
                converters.getClass();
                Map<String, PageState> pageStates = noteSyncModel.getPageStates();
                // Gson serializes each PageState value into the pageStates JSON object under the
                // map's string keys.
                String map2 = pageStates != null ? SyncJson.GsonHolder.gson().toJson(pageStates) : null;
                if (map2 == null) {
                    statementVar.bindNull(16);
                } else {
                    statementVar.bindString(16, map2);
                }
                converters.getClass();
                HashMap<String, List<BlockState>> pagesStatesBefore = noteSyncModel.getPagesStatesBefore();
                // The map of block lists becomes one JSON object of arrays.
                // updateStatesBeforeAdapter writes this same column in the same way.
                String map3 = pagesStatesBefore != null ? SyncJson.GsonHolder.gson().toJson(pagesStatesBefore) : null;
                if (map3 == null) {
                    statementVar.bindNull(17);
                } else {
                    statementVar.bindString(17, map3);
                }
                converters.getClass();
                ArrayList<String> pagesFilesToDelete = noteSyncModel.getPagesFilesToDelete();
                // Uses the same Gson array form as updateFilesToDeleteAdapter, so full and partial
                // writes can both be read back by arrayListFromJson.
                String jsonString = pagesFilesToDelete != null ? SyncJson.GsonHolder.gson().toJson(pagesFilesToDelete) : null;
                if (jsonString == null) {
                    statementVar.bindNull(18);
                } else {
                    statementVar.bindString(18, jsonString);
                }
                statementVar.bindLong(19, noteSyncModel.isSentForSync() ? 1L : (long) 0);
                converters.getClass();
                NoteSyncModel requestSyncModel = noteSyncModel.getRequestSyncModel();
                // A nested NoteSyncModel is stored whole as JSON inside its parent's row, together
                // with whatever the nested model itself holds.
                String json = requestSyncModel != null ? SyncJson.GsonHolder.gson().toJson(requestSyncModel) : null;
                if (json == null) {
                    statementVar.bindNull(20);
                } else {
                    statementVar.bindString(20, json);
                }
            }
        };
        // Built in its own class. It reads only the dbId, so any NoteSyncModel carrying the right
        // dbId deletes that row.
        deleteAdapter = new NoteSyncDeleteAdapter(mediaType);
        updateAdapter = new EntityDeletionOrUpdateAdapter(mediaType) {

            @Override
            public final String createQuery() {
                // dbId appears in both SET and WHERE, and bind gives both the same value, so the
                // key itself never changes. With OR ABORT, a constraint violation aborts this
                // statement with an error.
                return "UPDATE OR ABORT `NOTE_SYNC_MODELS` SET `dbId` = ?,`syncId` = ?,`noteId` = ?,`cloudId` = ?,`cloudVersion` = ?,`externalId` = ?,`title` = ?,`isNoteRename` = ?,`width` = ?,`height` = ?,`hasBackgroundChanges` = ?,`templatePayloadId` = ?,`templatePageIds` = ?,`hasPageOrderChanges` = ?,`pageOrder` = ?,`pageStates` = ?,`pagesStatesBefore` = ?,`pagesFilesToDelete` = ?,`isSentForSync` = ?,`requestSyncModel` = ? WHERE `dbId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statementVar, Object obj) {
                NoteSyncModel noteSyncModel = (NoteSyncModel) obj;
                // Indexes 1 to 20 mirror the insert binding, and index 21 feeds the WHERE clause.
                statementVar.bindLong(1, noteSyncModel.getDbId());
                String syncId = noteSyncModel.getSyncId();
                if (syncId == null) {
                    statementVar.bindNull(2);
                } else {
                    statementVar.bindString(2, syncId);
                }
                statementVar.bindLong(3, noteSyncModel.getNoteId());
                String cloudId = noteSyncModel.getCloudId();
                if (cloudId == null) {
                    statementVar.bindNull(4);
                } else {
                    statementVar.bindString(4, cloudId);
                }
                statementVar.bindLong(5, noteSyncModel.getCloudVersion());
                String externalId = noteSyncModel.getExternalId();
                if (externalId == null) {
                    statementVar.bindNull(6);
                } else {
                    statementVar.bindString(6, externalId);
                }
                String title = noteSyncModel.getTitle();
                if (title == null) {
                    statementVar.bindNull(7);
                } else {
                    statementVar.bindString(7, title);
                }
                statementVar.bindLong(8, noteSyncModel.isNoteRename() ? 1L : (long) 0);
                Float width = noteSyncModel.getWidth();
                if (width == null) {
                    statementVar.bindNull(9);
                } else {
                    statementVar.bindDouble(9, width.floatValue());
                }
                Float height = noteSyncModel.getHeight();
                if (height == null) {
                    statementVar.bindNull(10);
                } else {
                    statementVar.bindDouble(10, height.floatValue());
                }
                statementVar.bindLong(11, noteSyncModel.getHasBackgroundChanges() ? 1L : (long) 0);
                String templatePayloadId = noteSyncModel.getTemplatePayloadId();
                if (templatePayloadId == null) {
                    statementVar.bindNull(12);
                } else {
                    statementVar.bindString(12, templatePayloadId);
                }
                converters.getClass();
                Map<String, String> templatePageIds = noteSyncModel.getTemplatePageIds();
                String map = templatePageIds != null ? SyncJson.GsonHolder.gson().toJson(templatePageIds) : null;
                if (map == null) {
                    statementVar.bindNull(13);
                } else {
                    statementVar.bindString(13, map);
                }
                statementVar.bindLong(14, noteSyncModel.getHasPageOrderChanges() ? 1L : (long) 0);
                converters.getClass();
                String listToJsonOrNull = SyncJson.listToJsonOrNull(noteSyncModel.getPageOrder());
                if (listToJsonOrNull == null) {
                    statementVar.bindNull(15);
                } else {
                    statementVar.bindString(15, listToJsonOrNull);
                }
                converters.getClass();
                Map<String, PageState> pageStates = noteSyncModel.getPageStates();
                String map2 = pageStates != null ? SyncJson.GsonHolder.gson().toJson(pageStates) : null;
                if (map2 == null) {
                    statementVar.bindNull(16);
                } else {
                    statementVar.bindString(16, map2);
                }
                converters.getClass();
                HashMap<String, List<BlockState>> pagesStatesBefore = noteSyncModel.getPagesStatesBefore();
                String map3 = pagesStatesBefore != null ? SyncJson.GsonHolder.gson().toJson(pagesStatesBefore) : null;
                if (map3 == null) {
                    statementVar.bindNull(17);
                } else {
                    statementVar.bindString(17, map3);
                }
                converters.getClass();
                ArrayList<String> pagesFilesToDelete = noteSyncModel.getPagesFilesToDelete();
                String jsonString = pagesFilesToDelete != null ? SyncJson.GsonHolder.gson().toJson(pagesFilesToDelete) : null;
                if (jsonString == null) {
                    statementVar.bindNull(18);
                } else {
                    statementVar.bindString(18, jsonString);
                }
                statementVar.bindLong(19, noteSyncModel.isSentForSync() ? 1L : (long) 0);
                converters.getClass();
                NoteSyncModel requestSyncModel = noteSyncModel.getRequestSyncModel();
                String json = requestSyncModel != null ? SyncJson.GsonHolder.gson().toJson(requestSyncModel) : null;
                if (json == null) {
                    statementVar.bindNull(20);
                } else {
                    statementVar.bindString(20, json);
                }
                // This is the same dbId as index 1, so a model with dbId 5 gives SET dbId = 5 …
                // WHERE dbId = 5. A dbId that matches no row updates nothing and raises no error.
                statementVar.bindLong(21, noteSyncModel.getDbId());
            }
        };
        updateStatesBeforeAdapter = new EntityDeletionOrUpdateAdapter(mediaType) {

            @Override
            public final String createQuery() {
                // Only pagesStatesBefore is written, and every other column of the row keeps its
                // stored value.
                return "UPDATE OR ABORT `NOTE_SYNC_MODELS` SET `dbId` = ?,`pagesStatesBefore` = ? WHERE `dbId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statementVar, Object obj) {
                PartialSyncModelBeforeState partialSyncModelBeforeState = (PartialSyncModelBeforeState) obj;
                statementVar.bindLong(1, partialSyncModelBeforeState.getDbId());
                converters.getClass();
                HashMap<String, List<BlockState>> pagesStatesBefore = partialSyncModelBeforeState.getPagesStatesBefore();
                // Serialized the same way as column 17 of the full insert and update, so rows
                // written by either path read back through hashMapFromJson.
                String map = pagesStatesBefore != null ? SyncJson.GsonHolder.gson().toJson(pagesStatesBefore) : null;
                if (map == null) {
                    statementVar.bindNull(2);
                } else {
                    statementVar.bindString(2, map);
                }
                // Bound with the same dbId as index 1, so 12 gives SET dbId = 12,
                // pagesStatesBefore = … WHERE dbId = 12.
                statementVar.bindLong(3, partialSyncModelBeforeState.getDbId());
            }
        };
        updateFilesToDeleteAdapter = new EntityDeletionOrUpdateAdapter(mediaType) {

            @Override
            public final String createQuery() {
                // Only pagesFilesToDelete is written, and every other column keeps its stored
                // value.
                return "UPDATE OR ABORT `NOTE_SYNC_MODELS` SET `dbId` = ?,`pagesFilesToDelete` = ? WHERE `dbId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statementVar, Object obj) {
                PartialFilesToDelete partialFilesToDelete = (PartialFilesToDelete) obj;
                statementVar.bindLong(1, partialFilesToDelete.getDbId());
                converters.getClass();
                ArrayList<String> pagesFilesToDelete = partialFilesToDelete.getPagesFilesToDelete();
                // A null list stores SQL NULL, which clears the column instead of leaving the old
                // list in place.
                String jsonString = pagesFilesToDelete != null ? SyncJson.GsonHolder.gson().toJson(pagesFilesToDelete) : null;
                if (jsonString == null) {
                    statementVar.bindNull(2);
                } else {
                    statementVar.bindString(2, jsonString);
                }
                // The WHERE clause uses the same dbId as the SET at index 1.
                statementVar.bindLong(3, partialFilesToDelete.getDbId());
            }
        };
    }

    @Override
    public final ArrayList getAllSyncModels() {
        RoomSQLiteQuery constraintStrategy;
        int columnIndex;
        int columnIndex2;
        int columnIndex3;
        int columnIndex4;
        int columnIndex5;
        int columnIndex6;
        int columnIndex7;
        int columnIndex8;
        int columnIndex9;
        int columnIndex10;
        int columnIndex11;
        int columnIndex12;
        int columnIndex13;
        int columnIndex14;
        int columnIndex15;
        int columnIndex16;
        int columnIndex17;
        // There are zero arguments to bind. The acquired query comes from Room's pool and is
        // returned to it in the finally block.
        constraintStrategy = RoomSQLiteQuery.acquire("SELECT * FROM NOTE_SYNC_MODELS ORDER BY dbId ASC", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, constraintStrategy, false);
        try {
            // Columns are found by name, so their physical order in the table does not matter
            // here, unlike in the bind methods.
            columnIndex = CursorUtil.getColumnIndex(cursor, "dbId");
            columnIndex2 = CursorUtil.getColumnIndex(cursor, "syncId");
            columnIndex3 = CursorUtil.getColumnIndex(cursor, "noteId");
            columnIndex4 = CursorUtil.getColumnIndex(cursor, "cloudId");
            columnIndex5 = CursorUtil.getColumnIndex(cursor, "cloudVersion");
            columnIndex6 = CursorUtil.getColumnIndex(cursor, "externalId");
            columnIndex7 = CursorUtil.getColumnIndex(cursor, "title");
            columnIndex8 = CursorUtil.getColumnIndex(cursor, "isNoteRename");
            columnIndex9 = CursorUtil.getColumnIndex(cursor, "width");
            columnIndex10 = CursorUtil.getColumnIndex(cursor, "height");
            columnIndex11 = CursorUtil.getColumnIndex(cursor, "hasBackgroundChanges");
            columnIndex12 = CursorUtil.getColumnIndex(cursor, "templatePayloadId");
            columnIndex13 = CursorUtil.getColumnIndex(cursor, "templatePageIds");
            columnIndex14 = CursorUtil.getColumnIndex(cursor, "hasPageOrderChanges");
            columnIndex15 = CursorUtil.getColumnIndex(cursor, "pageOrder");
            columnIndex16 = CursorUtil.getColumnIndex(cursor, "pageStates");
            columnIndex17 = CursorUtil.getColumnIndex(cursor, "pagesStatesBefore");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "pagesFilesToDelete");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "isSentForSync");
            int columnIndex21 = CursorUtil.getColumnIndex(cursor, "requestSyncModel");
            // The list is sized from the row count so it does not have to grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Each pass turns the current row into one model, and moveToNext returns false after
            // the last row.
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndex);
                String string2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                long j2 = cursor.getLong(columnIndex3);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                int i = cursor.getInt(columnIndex5);
                String string4 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                // Any nonzero integer reads as true, which matches the 1 or 0 the binders write.
                boolean z = cursor.getInt(columnIndex8) != 0;
                // isNull is checked first because getFloat returns a primitive and could never
                // yield null. This way a stored NULL comes back as a null Float.
                Float valueOf = cursor.isNull(columnIndex9) ? null : Float.valueOf(cursor.getFloat(columnIndex9));
                Float valueOf2 = cursor.isNull(columnIndex10) ? null : Float.valueOf(cursor.getFloat(columnIndex10));
                boolean z2 = cursor.getInt(columnIndex11) != 0;
                String string6 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                String string7 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                converters.getClass();
                // The raw templatePageIds text, or null, is turned back into a map by
                // SyncJson.mapFromJson.
                Map<String, String> mapFromJson = SyncJson.mapFromJson(string7);
                boolean z3 = cursor.getInt(columnIndex14) != 0;
                String string8 = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                converters.getClass();
                List<String> listFromJson = SyncJson.listFromJson(string8);
                String string = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                converters.getClass();
                Map<String, PageState> pageStateMapFromJson = SyncJson.pageStateMapFromJson(string);
                String string9 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                converters.getClass();
                HashMap<String, List<BlockState>> hashMapFromJson = SyncJson.hashMapFromJson(string9);
                String string10 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                converters.getClass();
                ArrayList<String> arrayListFromJson = SyncJson.arrayListFromJson(string10);
                boolean z4 = cursor.getInt(columnIndex20) != 0;
                String string11 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                converters.getClass();
                // The nested request model is rebuilt from its JSON text, which may be null, by
                // SyncJson.
                NoteSyncModel noteSyncModelFromJson = SyncJson.noteSyncModelFromJson(string11);
                // Constructor arguments follow the table's column order, with dbId first and
                // requestSyncModel last.
                arrayList.add(new NoteSyncModel(j, string2, j2, string3, i, string4, string5, z, valueOf, valueOf2, z2, string6, mapFromJson, z3, listFromJson, pageStateMapFromJson, hashMapFromJson, arrayListFromJson, z4, noteSyncModelFromJson));
            }
            return arrayList;
        } finally {
            cursor.close();
            constraintStrategy.release();
        }
    }

    @Override
    public final void updateSyncModel(NoteSyncModel noteSyncModel) {
        // Room's guard, run before any database work here, as in every method of this class.
        database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // update back.
        database.beginTransaction();
        try {
            // A dbId with no matching row changes nothing, and the method still returns normally.
            updateAdapter.handle(noteSyncModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertSyncModel(NoteSyncModel noteSyncModel) {
        long insertAndReturnId;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is captured inside the transaction but returned only after endTransaction has
            // run.
            insertAndReturnId = insertAdapter.insertAndReturnId(noteSyncModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final void deleteSyncModel(NoteSyncModel noteSyncModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(noteSyncModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final NoteSyncModel findByNoteId(String str) {
        RoomSQLiteQuery constraintStrategy;
        NoteSyncModel noteSyncModel;
        int columnIndex;
        int columnIndex2;
        int columnIndex3;
        int columnIndex4;
        int columnIndex5;
        int columnIndex6;
        int columnIndex7;
        int columnIndex8;
        int columnIndex9;
        int columnIndex10;
        int columnIndex11;
        int columnIndex12;
        int columnIndex13;
        int columnIndex14;
        int columnIndex15;
        int columnIndex16;
        int columnIndex17;
        int columnIndex18;
        // The query has no ORDER BY, so if several rows share a syncId, only the first one the
        // cursor returns is used.
        constraintStrategy = RoomSQLiteQuery.acquire("SELECT * FROM NOTE_SYNC_MODELS WHERE syncId = ?", 1);
        if (str == null) {
            // A null str binds NULL, and syncId = NULL is never true in SQL. A null argument
            // therefore always yields null, even when some rows have a NULL syncId.
            constraintStrategy.bindNull(1);
        } else {
            constraintStrategy.bindString(1, str);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, constraintStrategy, false);
        try {
            columnIndex = CursorUtil.getColumnIndex(cursor, "dbId");
            columnIndex2 = CursorUtil.getColumnIndex(cursor, "syncId");
            columnIndex3 = CursorUtil.getColumnIndex(cursor, "noteId");
            columnIndex4 = CursorUtil.getColumnIndex(cursor, "cloudId");
            columnIndex5 = CursorUtil.getColumnIndex(cursor, "cloudVersion");
            columnIndex6 = CursorUtil.getColumnIndex(cursor, "externalId");
            columnIndex7 = CursorUtil.getColumnIndex(cursor, "title");
            columnIndex8 = CursorUtil.getColumnIndex(cursor, "isNoteRename");
            columnIndex9 = CursorUtil.getColumnIndex(cursor, "width");
            columnIndex10 = CursorUtil.getColumnIndex(cursor, "height");
            columnIndex11 = CursorUtil.getColumnIndex(cursor, "hasBackgroundChanges");
            columnIndex12 = CursorUtil.getColumnIndex(cursor, "templatePayloadId");
            columnIndex13 = CursorUtil.getColumnIndex(cursor, "templatePageIds");
            columnIndex14 = CursorUtil.getColumnIndex(cursor, "hasPageOrderChanges");
            columnIndex15 = CursorUtil.getColumnIndex(cursor, "pageOrder");
            columnIndex16 = CursorUtil.getColumnIndex(cursor, "pageStates");
            columnIndex17 = CursorUtil.getColumnIndex(cursor, "pagesStatesBefore");
            columnIndex18 = CursorUtil.getColumnIndex(cursor, "pagesFilesToDelete");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "isSentForSync");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "requestSyncModel");
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (cursor.moveToFirst()) {
                long j = cursor.getLong(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                long j2 = cursor.getLong(columnIndex3);
                String string2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                int i = cursor.getInt(columnIndex5);
                String string3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string4 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                boolean z = cursor.getInt(columnIndex8) != 0;
                Float valueOf = cursor.isNull(columnIndex9) ? null : Float.valueOf(cursor.getFloat(columnIndex9));
                Float valueOf2 = cursor.isNull(columnIndex10) ? null : Float.valueOf(cursor.getFloat(columnIndex10));
                boolean z2 = cursor.getInt(columnIndex11) != 0;
                String string5 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                String string6 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                converters.getClass();
                Map<String, String> mapFromJson = SyncJson.mapFromJson(string6);
                boolean z3 = cursor.getInt(columnIndex14) != 0;
                String string7 = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                converters.getClass();
                List<String> listFromJson = SyncJson.listFromJson(string7);
                String string8 = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                converters.getClass();
                Map<String, PageState> pageStateMapFromJson = SyncJson.pageStateMapFromJson(string8);
                String string9 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                converters.getClass();
                HashMap<String, List<BlockState>> hashMapFromJson = SyncJson.hashMapFromJson(string9);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                converters.getClass();
                ArrayList<String> arrayListFromJson = SyncJson.arrayListFromJson(string10);
                boolean z4 = cursor.getInt(columnIndex19) != 0;
                String string11 = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                converters.getClass();
                // Built from the single matched row, with the same column-to-argument order as the
                // other readers.
                noteSyncModel = new NoteSyncModel(
                    j,
                    string,
                    j2,
                    string2,
                    i,
                    string3,
                    string4,
                    z,
                    valueOf,
                    valueOf2,
                    z2,
                    string5,
                    mapFromJson,
                    z3,
                    listFromJson,
                    pageStateMapFromJson,
                    hashMapFromJson,
                    arrayListFromJson,
                    z4,
                    SyncJson.noteSyncModelFromJson(string11)
                );
            } else {
                noteSyncModel = null;
            }
            return noteSyncModel;
        } finally {
            // Closing and releasing happen whether a model, null or an exception comes out.
            cursor.close();
            constraintStrategy.release();
        }
    }

    @Override
    public final ArrayList getSyncModelsForNote(long j) {
        RoomSQLiteQuery constraintStrategy;
        constraintStrategy = RoomSQLiteQuery.acquire("SELECT * FROM NOTE_SYNC_MODELS WHERE noteId = ? ORDER BY dbId ASC", 1);
        constraintStrategy.bindLong(1, j);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, constraintStrategy, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "dbId");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "syncId");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "noteId");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "cloudId");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "cloudVersion");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "externalId");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "isNoteRename");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "width");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "height");
            int columnIndex11 = CursorUtil.getColumnIndex(cursor, "hasBackgroundChanges");
            int columnIndex12 = CursorUtil.getColumnIndex(cursor, "templatePayloadId");
            int columnIndex13 = CursorUtil.getColumnIndex(cursor, "templatePageIds");
            int columnIndex14 = CursorUtil.getColumnIndex(cursor, "hasPageOrderChanges");
            int columnIndex15 = CursorUtil.getColumnIndex(cursor, "pageOrder");
            int columnIndex16 = CursorUtil.getColumnIndex(cursor, "pageStates");
            int columnIndex17 = CursorUtil.getColumnIndex(cursor, "pagesStatesBefore");
            int columnIndex18 = CursorUtil.getColumnIndex(cursor, "pagesFilesToDelete");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "isSentForSync");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "requestSyncModel");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j2 = cursor.getLong(columnIndex);
                // str starts as null and is set only when requestSyncModel is not NULL. A row
                // without a request model therefore passes null to noteSyncModelFromJson.
                boolean isNull = cursor.isNull(columnIndex2);
                String str = null;
                String string = isNull ? null : cursor.getString(columnIndex2);
                long j3 = cursor.getLong(columnIndex3);
                String string2 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                int i2 = cursor.getInt(columnIndex5);
                String string3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                String string4 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                boolean z = cursor.getInt(columnIndex8) != 0;
                Float valueOf = cursor.isNull(columnIndex9) ? null : Float.valueOf(cursor.getFloat(columnIndex9));
                Float valueOf2 = cursor.isNull(columnIndex10) ? null : Float.valueOf(cursor.getFloat(columnIndex10));
                boolean z2 = cursor.getInt(columnIndex11) != 0;
                String string5 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                String string6 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                converters.getClass();
                Map<String, String> mapFromJson = SyncJson.mapFromJson(string6);
                boolean z3 = cursor.getInt(columnIndex14) != 0;
                String string7 = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                converters.getClass();
                List<String> listFromJson = SyncJson.listFromJson(string7);
                String string8 = cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16);
                converters.getClass();
                Map<String, PageState> pageStateMapFromJson = SyncJson.pageStateMapFromJson(string8);
                String string9 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                converters.getClass();
                HashMap<String, List<BlockState>> hashMapFromJson = SyncJson.hashMapFromJson(string9);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                converters.getClass();
                ArrayList<String> arrayListFromJson = SyncJson.arrayListFromJson(string10);
                boolean z4 = cursor.getInt(columnIndex19) != 0;
                if (!cursor.isNull(columnIndex20)) {
                    str = cursor.getString(columnIndex20);
                }
                converters.getClass();
                arrayList.add(new NoteSyncModel(j2, string, j3, string2, i2, string3, string4, z, valueOf, valueOf2, z2, string5, mapFromJson, z3, listFromJson, pageStateMapFromJson, hashMapFromJson, arrayListFromJson, z4, SyncJson.noteSyncModelFromJson(str)));
            }
            return arrayList;
        } finally {
            cursor.close();
            constraintStrategy.release();
        }
    }

    @Override
    public final void updateBeforeState(PartialSyncModelBeforeState partialSyncModelBeforeState) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateStatesBeforeAdapter.handle(partialSyncModelBeforeState);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateFilesToDelete(PartialFilesToDelete partialFilesToDelete) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateFilesToDeleteAdapter.handle(partialFilesToDelete);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
