/*
 * Callback that receives a Topic through onTopicClick.
 */
package app.library;

import com.renreria.notes.core.model.Topic;

public interface TopicCallback {

    void onTopicClick(Topic topic);
}
