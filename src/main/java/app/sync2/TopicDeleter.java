package app.sync2;

import com.renreria.notes.core.model.Topic;

import d1.f_2;

import app.callbacks.h_2;
import app.callbacks.t_2;

public final class TopicDeleter extends h_2 {
    public TopicDeleter(t_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // Deletes by id alone.
        return "DELETE FROM `TOPICS` WHERE `id` = ?";
    }


    @Override
    public void d(f_2 supportStatement, Object obj) {
        // Only the topic's id is bound. Its other fields are ignored.
        supportStatement.Y(1, ((Topic) obj).getId());
    }
}
