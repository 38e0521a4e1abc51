/*
 * Callback that receives a fresh topic list and submits it to the fragment's adapter, first
 * merging in the adapter's locally added topics when both the adapter's shown list and its added
 * list are non-empty. Topics are matched by id, and the entry with the later modification date
 * wins. An added topic that loses is also removed from the adapter's added list.
 */
package app.ui2;

import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.core.model.Topic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import settings.TopicsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TopicsListUpdater extends Lambda<Unit> implements Function1<List<Topic>, Unit> {
    public final TopicManagerFragment fragment;

    public TopicsListUpdater(TopicManagerFragment topicManagerFragment) {
        super(1);
        this.fragment = topicManagerFragment;
    }

    @Override
    public final Unit invoke(List<Topic> topics) {
        TopicsAdapter adapter = this.fragment.topicsAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(topics, "topics");
            // Merging runs only when the adapter already shows topics and has added ones; if
            // either list is empty, the incoming list is submitted unchanged.
            if (!(adapter.topics.size() != 0 && adapter.addedTopics.size() != 0)) {
                adapter.submitTopics(topics);
            } else {
                // Merge locally added topics into the incoming list, keeping the newer copy
                ArrayList<Topic> merged = new ArrayList<>();
                // The incoming list is copied, so the caller's list is not modified by the merge.
                merged.addAll(topics);
                Iterator<Topic> addedIterator = ((ArrayList<Topic>) adapter.addedTopics).iterator();
                while (addedIterator.hasNext()) {
                    Topic topic = addedIterator.next();
                    // Linear search in the merged list for the first topic with the added topic's
                    // id; i is -1 when there is none.
                    Iterator iterator = merged.iterator();
                    int i = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((Topic) iterator.next()).getId() == topic.getId()) {
                            break;
                        }
                        i++;
                    }
                    if (i != -1) {
                        // An incoming copy that is strictly newer wins and the added entry is
                        // removed from addedTopics; e.g. incoming 200 against added 150 keeps the
                        // incoming one, while a tie such as 150 against 150 puts the added one in
                        // its place.
                        if (merged.get(i).getLastModificationDate() > topic.getLastModificationDate()) {
                            addedIterator.remove();
                            continue;
                        }
                        merged.set(i, topic);
                    } else {
                        // An added topic missing from the incoming list is appended after all
                        // incoming topics.
                        merged.add(topic);
                    }
                }
                adapter.submitTopics(merged);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicsAdapter");
        throw null;
    }
}
