/*
 * Topic callback that finds the selected topic's position in the adapter's topic list by id and
 * asks the adapter to toggle notes on that topic at that position, passing true.
 */
package app.ui2;

import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.core.model.Topic;
import kotlin.jvm.internal.Intrinsics;
import settings.TopicCallback;
import settings.TopicsAdapter;

import java.util.Iterator;

public final class TopicSelectionListener implements TopicCallback {
    public final TopicManagerFragment fragment;

    public TopicSelectionListener(TopicManagerFragment topicManagerFragment) {
        this.fragment = topicManagerFragment;
    }

    @Override
    public final void onTopicSelected(Topic topic) {
        TopicsAdapter adapter = this.fragment.topicsAdapter;
        if (adapter != null) {
            // Linear search by id: i ends as the index of the first match or -1 when none; e.g.
            // ids 4, 7, 9 and a selected id of 7 give 1.
            Iterator it = adapter.topics.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    if (((Topic) it.next()).getId() == topic.getId()) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            // A topic not found in the adapter's list is ignored without error.
            if (i != -1) {
                adapter.toggleNotesOnTopic(topic, i, true);
                return;
            }
            return;
        }
        // Reached when the fragment's topicsAdapter is null.
        Intrinsics.throwUninitializedPropertyAccessException("topicsAdapter");
        throw null;
    }
}
