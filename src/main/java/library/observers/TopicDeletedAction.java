/*
 * Observer that removes a deleted topic from the library fragment's navigation view. When the view
 * is null, the event is dropped.
 */
package library.observers;

import app.library.navigation.TopicListView;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicDeletedAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public TopicDeletedAction(LibraryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Topic topic = (Topic) arg;
        TopicListView listView = fragment.navigationView;
        if (listView != null) {
            // This null check runs only when the view exists, so a null topic throws here but is
            // ignored while the view is null.
            Intrinsics.checkNotNullExpressionValue(topic, "topic");
            listView.deleteTopic(topic);
        }
        return Unit.INSTANCE;
    }
}
