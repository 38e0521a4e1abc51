/*
 * Contract for a view that lists topics, shows the signed-in account and the cloud sync state,
 * marks selected items, and reports topic clicks and other clicks through the listeners it is
 * given.
 */
package app.library.navigation;

import android.view.View;

import app.auth.UserInfo;
import app.notes.list.CloudSyncState;
import com.renreria.notes.core.model.Topic;
import java.util.List;
import settings.TopicCallback;

public interface TopicListView {
    /**
     * Takes a boxed Long, so callers may pass null.
     */
    void selectTopic(Long l);

    void openTopic(Topic topic);

    void showAccount(UserInfo userInfo);

    void showSyncState(CloudSyncState cloudSyncState);

    void setSelectedIds(List<Long> list);

    void renameTopic(Topic topic);

    void deleteTopic(Topic topic);

    void setClickListeners(View.OnClickListener onClickListener);

    void setOnTopicClickListener(TopicCallback topicCallback);

    /**
     * Overloaded with an Integer version below; callers choose by argument type.
     */
    void setSelectedView(View view);

    void setSelectedView(Integer num);

    void setTopics(List<Topic> list);
}
