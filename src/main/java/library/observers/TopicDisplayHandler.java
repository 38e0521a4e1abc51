/*
 * Opens the observed Topic in the library's navigation panel, if a panel is attached to the
 * fragment.
 */
package library.observers;

import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.LibraryFragment;

import app.library.navigation.TopicListView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TopicDisplayHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public TopicDisplayHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Topic topic = (Topic) obj;
		TopicListView topicListView = this.fragment.navigationView;
		// The topic's null check runs only when a panel exists, so with no panel even a null topic
		// returns quietly.
		if (topicListView != null) {
			Intrinsics.checkNotNullExpressionValue(topic, "topic");
			topicListView.openTopic(topic);
		}
		return Unit.INSTANCE;
	}
}
