/*
 * Deletion adapter that removes a Topic's TOPICS row by id, ignoring every other field;
 * TopicDaoImpl.deleteTopic runs it inside a transaction.
 */
package app.sync2;

import com.renreria.notes.core.model.Topic;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TopicDeleter extends EntityDeletionOrUpdateAdapter {
    public TopicDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TOPICS` WHERE `id` = ?";
    }


    @Override
    public void bind(SupportSQLiteStatement supportStatement, Object obj) {
        // Only the id is bound; an unmatched id deletes nothing.
        supportStatement.bindLong(1, ((Topic) obj).getId());
    }
}
