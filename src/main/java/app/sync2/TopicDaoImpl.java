package app.sync2;

import android.database.Cursor;

import ink.render.b_2;
import ink.render.c;

import com.renreria.notes.core.model.Topic;

import d1.f_2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.h_2;
import app.callbacks.i_2;
import app.callbacks.t_2;
import app.callbacks.v;

/**
 * Stores Topic objects in the TOPICS table. Booleans are written as 1 or 0 and the note id set as
 * JSON text, and every read turns them back the same way.
 */
public final class TopicDaoImpl implements TopicDao {
    public final t_2 database;
    public final i_2 insertAdapter;
    public final TopicDeleter deleteAdapter;
    public final h_2 updateAdapter;
    public final SyncJson converter = new SyncJson();

    public TopicDaoImpl(t_2 database) {
        this.database = database;
        this.insertAdapter = new i_2(database) {
            @Override
            public String b() {
                // nullif(?, 0) sends an id of 0 as NULL rather than 0. INSERT OR REPLACE
                // overwrites a row that already has the same id instead of failing.
                return "INSERT OR REPLACE INTO `TOPICS` (`id`,`title`,`creationDate`,`lastModificationDate`,`cloudLastModificationDate`,`noteIds`,`isFavourite`,`cloudId`,`isModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }


            @Override
            public void d(f_2 supportStatement, Object obj) {
                Topic topic = (Topic) obj;
                // Parameter positions follow the column list in the SQL above. Reordering either
                // side shifts every value into the wrong column.
                supportStatement.Y(1, topic.getId());
                if (topic.getTitle() == null) {
                    supportStatement.l0(2);
                } else {
                    supportStatement.Q(2, topic.getTitle());
                }
                supportStatement.Y(3, topic.getCreationDate());
                supportStatement.Y(4, topic.getLastModificationDate());
                if (topic.getCloudLastModificationDate() == null) {
                    supportStatement.l0(5);
                } else {
                    supportStatement.Y(5, topic.getCloudLastModificationDate());
                }
                Set<Long> noteIds = topic.getNoteIds();
                // The note id set goes into a single JSON text column. Reads decode it with
                // SyncJson.setFromJson.
                String noteIdsJson = SyncJson.GsonHolder.getGson().j(noteIds);
                supportStatement.Q(6, noteIdsJson);
                // Stored as 1 or 0. Reads treat any nonzero value as true, so a stored 5 comes
                // back as true.
                supportStatement.Y(7, topic.isFavourite() ? 1 : 0);
                if (topic.getCloudId() == null) {
                    supportStatement.l0(8);
                } else {
                    supportStatement.Q(8, topic.getCloudId());
                }
                supportStatement.Y(9, topic.isModified() ? 1 : 0);
                supportStatement.Y(10, topic.isDeleted() ? 1 : 0);
            }
        };
        this.deleteAdapter = new TopicDeleter(database);
        this.updateAdapter = new h_2(database) {
            @Override
            public String b() {
                // OR ABORT means a constraint failure backs out only this statement and raises an
                // error. Changes already made in the same transaction are kept.
                return "UPDATE OR ABORT `TOPICS` SET `id` = ?,`title` = ?,`creationDate` = ?,`lastModificationDate` = ?,`cloudLastModificationDate` = ?,`noteIds` = ?,`isFavourite` = ?,`cloudId` = ?,`isModified` = ?,`isDeleted` = ? WHERE `id` = ?";
            }


            @Override
            public void d(f_2 supportStatement, Object obj) {
                Topic topic = (Topic) obj;
                // Parameters 1 to 10 use the same order as the insert binding.
                supportStatement.Y(1, topic.getId());
                if (topic.getTitle() == null) {
                    supportStatement.l0(2);
                } else {
                    supportStatement.Q(2, topic.getTitle());
                }
                supportStatement.Y(3, topic.getCreationDate());
                supportStatement.Y(4, topic.getLastModificationDate());
                if (topic.getCloudLastModificationDate() == null) {
                    supportStatement.l0(5);
                } else {
                    supportStatement.Y(5, topic.getCloudLastModificationDate());
                }
                Set<Long> noteIds = topic.getNoteIds();
                String noteIdsJson = SyncJson.GsonHolder.getGson().j(noteIds);
                supportStatement.Q(6, noteIdsJson);
                supportStatement.Y(7, topic.isFavourite() ? 1 : 0);
                if (topic.getCloudId() == null) {
                    supportStatement.l0(8);
                } else {
                    supportStatement.Q(8, topic.getCloudId());
                }
                supportStatement.Y(9, topic.isModified() ? 1 : 0);
                supportStatement.Y(10, topic.isDeleted() ? 1 : 0);
                // The WHERE id gets the same id as the SET, so the row keeps its key. A topic
                // whose id has no row changes nothing.
                supportStatement.Y(11, topic.getId());
            }
        };
        new AtomicBoolean(false);
    }



    @Override
    public void updateTopic(Topic topic) {
        this.database.b();
        this.database.c();
        // The finally block runs even when the update throws.
        try {
            this.updateAdapter.e(topic);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public long insertTopic(Topic topic) {
        this.database.b();
        this.database.c();
        try {
            // The returned value is whatever the insert adapter reports for this row.
            long insertedId = this.insertAdapter.f(topic);
            this.database.l();
            return insertedId;
        } finally {
            this.database.i();
        }
    }

    @Override
    public void deleteTopic(Topic topic) {
        this.database.b();
        this.database.c();
        try {
            // This removes the row itself. The isDeleted flag that getDeletedTopics reads is a
            // separate mechanism.
            this.deleteAdapter.e(topic);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public ArrayList<Topic> getActiveTopics() {
        // Only isDeleted = 0 counts as active. A row holding 2 appears neither here nor in
        // getDeletedTopics.
        v statement = v.g(0, "SELECT * FROM TOPICS WHERE isDeleted = 0");
        this.database.b();
        Cursor cursor = c.b(this.database, statement, false);
        try {
            int idIndex = b_2.b(cursor, "id");
            int titleIndex = b_2.b(cursor, "title");
            int creationDateIndex = b_2.b(cursor, "creationDate");
            int lastModificationDateIndex = b_2.b(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = b_2.b(cursor, "cloudLastModificationDate");
            int noteIdsIndex = b_2.b(cursor, "noteIds");
            int isFavouriteIndex = b_2.b(cursor, "isFavourite");
            int cloudIdIndex = b_2.b(cursor, "cloudId");
            int isModifiedIndex = b_2.b(cursor, "isModified");
            int isDeletedIndex = b_2.b(cursor, "isDeleted");
            // The list is sized to the row count up front, so it does not grow while filling.
            ArrayList<Topic> topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Stays null unless the cloudId column holds a value.
                String cloudId = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long creationDate = cursor.getLong(creationDateIndex);
                long lastModificationDate = cursor.getLong(lastModificationDateIndex);
                Long cloudLastModificationDate = cursor.isNull(cloudLastModificationDateIndex) ? null : Long.valueOf(cursor.getLong(cloudLastModificationDateIndex));
                // A NULL column is handed to setFromJson as null.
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
            // Closing in finally releases the cursor even when a row fails to decode.
            cursor.close();
            statement.h();
        }
    }

    @Override
    public ArrayList<Topic> getDeletedTopics() {
        // This returns only rows flagged with exactly 1. Rows removed by deleteTopic are gone and
        // never appear here.
        v statement = v.g(0, "SELECT * FROM TOPICS WHERE isDeleted = 1");
        this.database.b();
        Cursor cursor = c.b(this.database, statement, false);
        try {
            int idIndex = b_2.b(cursor, "id");
            int titleIndex = b_2.b(cursor, "title");
            int creationDateIndex = b_2.b(cursor, "creationDate");
            int lastModificationDateIndex = b_2.b(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = b_2.b(cursor, "cloudLastModificationDate");
            int noteIdsIndex = b_2.b(cursor, "noteIds");
            int isFavouriteIndex = b_2.b(cursor, "isFavourite");
            int cloudIdIndex = b_2.b(cursor, "cloudId");
            int isModifiedIndex = b_2.b(cursor, "isModified");
            int isDeletedIndex = b_2.b(cursor, "isDeleted");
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
            statement.h();
        }
    }

    @Override
    public Topic findTopicById(long id) {
        v statement = v.g(1, "SELECT * FROM TOPICS WHERE id = ?");
        statement.Y(1, id);
        this.database.b();
        Cursor cursor = c.b(this.database, statement, false);
        try {
            int idIndex = b_2.b(cursor, "id");
            int titleIndex = b_2.b(cursor, "title");
            int creationDateIndex = b_2.b(cursor, "creationDate");
            int lastModificationDateIndex = b_2.b(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = b_2.b(cursor, "cloudLastModificationDate");
            int noteIdsIndex = b_2.b(cursor, "noteIds");
            int isFavouriteIndex = b_2.b(cursor, "isFavourite");
            int cloudIdIndex = b_2.b(cursor, "cloudId");
            int isModifiedIndex = b_2.b(cursor, "isModified");
            int isDeletedIndex = b_2.b(cursor, "isDeleted");
            Topic topic = null;
            // Only the first row is read. No matching row gives null.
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
            statement.h();
        }
    }

    @Override
    public Topic findTopicByCloudId(String cloudId) {
        // Matches on cloudId. Only the first matching row is returned, and null when none matches.
        v statement = v.g(1, "SELECT * FROM TOPICS WHERE cloudId = ?");
        if (cloudId == null) {
            statement.l0(1);
        } else {
            statement.Q(1, cloudId);
        }
        this.database.b();
        Cursor cursor = c.b(this.database, statement, false);
        try {
            int idIndex = b_2.b(cursor, "id");
            int titleIndex = b_2.b(cursor, "title");
            int creationDateIndex = b_2.b(cursor, "creationDate");
            int lastModificationDateIndex = b_2.b(cursor, "lastModificationDate");
            int cloudLastModificationDateIndex = b_2.b(cursor, "cloudLastModificationDate");
            int noteIdsIndex = b_2.b(cursor, "noteIds");
            int isFavouriteIndex = b_2.b(cursor, "isFavourite");
            int cloudIdIndex = b_2.b(cursor, "cloudId");
            int isModifiedIndex = b_2.b(cursor, "isModified");
            int isDeletedIndex = b_2.b(cursor, "isDeleted");
            Topic topic = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                // Stays null unless the stored cloudId column holds a value.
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
            statement.h();
        }
    }
}
