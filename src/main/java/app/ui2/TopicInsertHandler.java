/*
 * One-argument callback that hands each topic it receives to the fragment's topics adapter through
 * addTopic, returning Unit so it fits where a Kotlin function type is expected.
 */
package app.ui2;

import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.core.model.Topic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import settings.TopicsAdapter;

public final class TopicInsertHandler extends Lambda<Unit> implements Function1<Topic, Unit> {
    public final TopicManagerFragment fragment;

    public TopicInsertHandler(TopicManagerFragment topicManagerFragment) {
        super(1);
        this.fragment = topicManagerFragment;
    }

    @Override
    public final Unit invoke(Topic topic) {
        TopicsAdapter adapter = this.fragment.topicsAdapter;
        if (adapter != null) {
            // A null topic fails here before reaching the adapter.
            Intrinsics.checkNotNullExpressionValue(topic, "topic");
            adapter.addTopic(topic);
            return Unit.INSTANCE;
        }
        // When topicsAdapter is null, the topic is not dropped silently; an uninitialized-property
        // exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("topicsAdapter");
        throw null;
    }
}
