/*
 * Single-method interface that hands a chosen Topic to a listener.
 */
package settings;

import com.renreria.notes.core.model.Topic;

public interface TopicCallback {
    void onTopicSelected(Topic topic);
}
