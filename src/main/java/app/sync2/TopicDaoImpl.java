/*
 * Stores, updates, deletes and loads Topic rows in the TOPICS table of a Room database, converting
 * each row to and from a Topic through ten columns. Writes go through adapter objects built once
 * in the constructor, and each public write method wraps a single adapter call in its own
 * transaction on the shared database. Reads acquire a pooled query, resolve column positions by
 * name, rebuild Topic objects field by field, and close the cursor and release the query in a
 * finally block. The noteIds set is stored as a JSON string, and boolean flags are stored as the
 * integers 1 or 0.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renreria.notes.core.model.Topic;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TopicDaoImpl implements TopicDao {
    /**
     * Shared by every adapter and query in this class, so all transactions and cursors here run
     * against the same connection pool.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and used only by insertTopic; its SQL and binding order must
     * stay in step with the TOPICS columns read back below.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final TopicDeleter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SyncJson converter = new SyncJson();

    public TopicDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous Room insertion adapter whose query text and bind order define how a Topic
        // becomes a row.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any
                // other id is kept, and OR REPLACE overwrites an existing row with that id instead
                // of failing, e.g. id 0 inserts a new row, while id 12 replaces row 12 if present.
                return "INSERT OR REPLACE INTO `TOPICS` (`id`,`title`,`creationDate`,`lastModificationDate`,`cloudLastModificationDate`,`noteIds`,`isFavourite`,`cloudId`,`isModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement supportStatement, Object obj) {
                // Room passes the entity as Object, so a non-Topic argument fails here with
                // ClassCastException before anything is bound.
                Topic topic = (Topic) obj;
                // The raw id is bound even when it is 0; the nullif in the SQL, not this code,
                // decides whether a new id is generated.
                supportStatement.bindLong(1, topic.getId());
                // Nullable text columns are bound with bindNull so the row stores SQL NULL, which
                // the readers detect with isNull and turn back into a Java null.
                if (topic.getTitle() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, topic.getTitle());
                }
                supportStatement.bindLong(3, topic.getCreationDate());
                supportStatement.bindLong(4, topic.getLastModificationDate());
                // The boxed Long keeps null distinct from 0: null is stored as SQL NULL and read
                // back as null, while 0 round-trips as 0.
                if (topic.getCloudLastModificationDate() == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindLong(5, topic.getCloudLastModificationDate());
                }
                Set<Long> noteIds = topic.getNoteIds();
                // The set is written as a JSON array string, e.g. a set holding 3 and 7 becomes
                // something like [3,7]; the readers parse it back with SyncJson.setFromJson.
                String noteIdsJson = SyncJson.GsonHolder.gson().toJson(noteIds);
                supportStatement.bindString(6, noteIdsJson);
                // Booleans become 1 or 0 because the readers treat any nonzero integer as true.
                supportStatement.bindLong(7, topic.isFavourite() ? 1 : 0);
                if (topic.getCloudId() == null) {
                    supportStatement.bindNull(8);
                } else {
                    supportStatement.bindString(8, topic.getCloudId());
                }
                supportStatement.bindLong(9, topic.isModified() ? 1 : 0);
                supportStatement.bindLong(10, topic.isDeleted() ? 1 : 0);
            }
        };
        this.deleteAdapter = new TopicDeleter(database);
        // Update adapter used by updateTopic; it rewrites every column of the row whose id matches
        // the Topic.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful
                // in updateTopic so the transaction is rolled back.
                return "UPDATE OR ABORT `TOPICS` SET `id` = ?,`title` = ?,`creationDate` = ?,`lastModificationDate` = ?,`cloudLastModificationDate` = ?,`noteIds` = ?,`isFavourite` = ?,`cloudId` = ?,`isModified` = ?,`isDeleted` = ? WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement supportStatement, Object obj) {
                Topic topic = (Topic) obj;
                supportStatement.bindLong(1, topic.getId());
                if (topic.getTitle() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, topic.getTitle());
                }
                supportStatement.bindLong(3, topic.getCreationDate());
                supportStatement.bindLong(4, topic.getLastModificationDate());
                if (topic.getCloudLastModificationDate() == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindLong(5, topic.getCloudLastModificationDate());
                }
                Set<Long> noteIds = topic.getNoteIds();
                String noteIdsJson = SyncJson.GsonHolder.gson().toJson(noteIds);
                supportStatement.bindString(6, noteIdsJson);
                supportStatement.bindLong(7, topic.isFavourite() ? 1 : 0);
                if (topic.getCloudId() == null) {
                    supportStatement.bindNull(8);
                } else {
                    supportStatement.bindString(8, topic.getCloudId());
                }
                supportStatement.bindLong(9, topic.isModified() ? 1 : 0);
                supportStatement.bindLong(10, topic.isDeleted() ? 1 : 0);
                // The eleventh parameter fills the WHERE clause with the same id bound to the
                // first, so the row keeps its id; if no row has that id, nothing changes and no
                // error is raised.
                supportStatement.bindLong(11, topic.getId());
            }
        };
        new AtomicBoolean(false);
    }



    @Override
    public void updateTopic(Topic topic) {
        this.database.assertNotSuspendingTransaction();
        // Begin, mark successful, then end in finally: if the adapter throws, endTransaction runs
        // without the success mark and the change is rolled back.
        this.database.beginTransaction();
        try {
            // handle returns the number of affected rows, but that count is discarded here, so
            // callers cannot tell whether any row matched.
            this.updateAdapter.handle(topic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertTopic(Topic topic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the written row, e.g. the newly assigned id when the Topic's id
            // was 0, or the same id when an existing row was replaced.
            long insertedId = this.insertAdapter.insertAndReturnId(topic);
            this.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteTopic(Topic topic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This removes the row outright by id, unlike the isDeleted flag that getAllTopics and
            // getDeletedTopics filter on; a removed row appears in neither list.
            this.deleteAdapter.handle(topic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<Topic> getAllTopics() {
        // Only rows whose isDeleted flag is 0 are returned, so topics flagged as deleted stay
        // stored but are left out here.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPICS WHERE isDeleted = 0", 0);
        this.database.assertNotSuspendingTransaction();
        // Room checks the calling thread and transaction state before the blocking query runs.
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Column positions are looked up by name once, before the loop, and the lookup throws
            // if the table lacks any expected column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int lastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudLastModificationDate");
            int noteIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteIds");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            int isModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // getCount sizes the list up front to the number of matching rows.
            ArrayList<Topic> topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String cloudId = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long creationDate = cursor.getLong(creationDateIndex);
                long lastModificationDate = cursor.getLong(lastModificationDateIndex);
                // An explicit isNull check is needed because getLong would return 0 for NULL and
                // lose the difference.
                Long cloudLastModificationDate = cursor.isNull(cloudLastModificationDateIndex) ? null : Long.valueOf(cursor.getLong(cloudLastModificationDateIndex));
                String noteIdsJson = cursor.isNull(noteIdsIndex) ? null : cursor.getString(noteIdsIndex);
                // A NULL noteIds column reaches setFromJson as null; what set comes back for null
                // is decided inside SyncJson.
                Set<Long> noteIds = SyncJson.setFromJson(noteIdsJson);
                boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                if (!cursor.isNull(cloudIdIndex)) {
                    cloudId = cursor.getString(cloudIdIndex);
                }
                // The constructor arguments follow the column order used by the adapters; swapping
                // two adjacent booleans or longs would still compile but scramble the fields.
                topics.add(new Topic(id, title, creationDate, lastModificationDate, cloudLastModificationDate, noteIds, isFavourite, cloudId, cursor.getInt(isModifiedIndex) != 0, cursor.getInt(isDeletedIndex) != 0));
            }
            return topics;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even if row
            // conversion throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public ArrayList<Topic> getDeletedTopics() {
        // Mirror of getAllTopics with the flag reversed: only rows marked isDeleted = 1 are
        // returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPICS WHERE isDeleted = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int lastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudLastModificationDate");
            int noteIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteIds");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            int isModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            ArrayList<Topic> topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String cloudId = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long creationDate = cursor.getLong(creationDateIndex);
                long lastModificationDate = cursor.getLong(lastModificationDateIndex);
                Long cloudLastModificationDate = cursor.isNull(cloudLastModificationDateIndex) ? null : Long.valueOf(cursor.getLong(cloudLastModificationDateIndex));
                String noteIdsJson = cursor.isNull(noteIdsIndex) ? null : cursor.getString(noteIdsIndex);
                Set<Long> noteIds = SyncJson.setFromJson(noteIdsJson);
                boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                if (!cursor.isNull(cloudIdIndex)) {
                    cloudId = cursor.getString(cloudIdIndex);
                }
                topics.add(new Topic(id, title, creationDate, lastModificationDate, cloudLastModificationDate, noteIds, isFavourite, cloudId, cursor.getInt(isModifiedIndex) != 0, cursor.getInt(isDeletedIndex) != 0));
            }
            return topics;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Topic findTopicById(long id) {
        // There is no isDeleted filter, so a topic flagged as deleted is still found by its id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPICS WHERE id = ?", 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int lastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudLastModificationDate");
            int noteIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteIds");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            int isModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            Topic topic = null;
            // moveToFirst is false when no row matches, leaving topic null, which is what the
            // caller receives.
            if (cursor.moveToFirst()) {
                long topicId = cursor.getLong(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long creationDate = cursor.getLong(creationDateIndex);
                long lastModificationDate = cursor.getLong(lastModificationDateIndex);
                Long cloudLastModificationDate = cursor.isNull(cloudLastModificationDateIndex) ? null : Long.valueOf(cursor.getLong(cloudLastModificationDateIndex));
                String noteIdsJson = cursor.isNull(noteIdsIndex) ? null : cursor.getString(noteIdsIndex);
                Set<Long> noteIds = SyncJson.setFromJson(noteIdsJson);
                boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                String cloudId = !cursor.isNull(cloudIdIndex) ? cursor.getString(cloudIdIndex) : null;
                topic = new Topic(topicId, title, creationDate, lastModificationDate, cloudLastModificationDate, noteIds, isFavourite, cloudId, cursor.getInt(isModifiedIndex) != 0, cursor.getInt(isDeletedIndex) != 0);
            }
            return topic;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Topic findTopicByCloudId(String cloudId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TOPICS WHERE cloudId = ?", 1);
        // A null cloudId is bound as SQL NULL, and cloudId = NULL is never true in SQL, so a null
        // argument always finds no row and returns null.
        if (cloudId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cloudId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int lastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudLastModificationDate");
            int noteIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteIds");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloudId");
            int isModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            Topic topic = null;
            // Only the first row is used; if several rows share the cloudId, which one is returned
            // depends on the order SQLite yields them.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                // Kept separate from the cloudId parameter so the Topic carries the value stored
                // in the row.
                String storedCloudId = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long creationDate = cursor.getLong(creationDateIndex);
                long lastModificationDate = cursor.getLong(lastModificationDateIndex);
                Long cloudLastModificationDate = cursor.isNull(cloudLastModificationDateIndex) ? null : Long.valueOf(cursor.getLong(cloudLastModificationDateIndex));
                String noteIdsJson = cursor.isNull(noteIdsIndex) ? null : cursor.getString(noteIdsIndex);
                Set<Long> noteIds = SyncJson.setFromJson(noteIdsJson);
                boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                if (!cursor.isNull(cloudIdIndex)) {
                    storedCloudId = cursor.getString(cloudIdIndex);
                }
                topic = new Topic(id, title, creationDate, lastModificationDate, cloudLastModificationDate, noteIds, isFavourite, storedCloudId, cursor.getInt(isModifiedIndex) != 0, cursor.getInt(isDeletedIndex) != 0);
            }
            return topic;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
