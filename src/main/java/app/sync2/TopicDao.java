/*
 * Declares storage operations for topics: insert returning a long key, update, delete, lookup by
 * cloud or numeric id, and listing all or deleted topics.
 */
package app.sync2;

import com.renreria.notes.core.model.Topic;

import java.util.ArrayList;

public interface TopicDao {
    long insertTopic(Topic topic);
    void updateTopic(Topic topic);
    void deleteTopic(Topic topic);

    Topic findTopicByCloudId(String cloudId);

    Topic findTopicById(long topicId);

    ArrayList<Topic> getAllTopics();

    ArrayList<Topic> getDeletedTopics();
}
