/*
 * Passes the observed topic list to the navigation panel's setTopics, if a panel is attached.
 */
package library.observers;

import com.renreria.notes.library.LibraryFragment;

import app.library.navigation.TopicListView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TopicsListHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public TopicsListHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		List list = (List) obj;
		TopicListView topicListView = this.fragment.navigationView;
		// With no panel the list is dropped without any null check. Otherwise a null list throws
		// before setTopics is reached.
		if (topicListView != null) {
			Intrinsics.checkNotNullExpressionValue(list, "topics");
			topicListView.setTopics(list);
		}
		return Unit.INSTANCE;
	}
}
