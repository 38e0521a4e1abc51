/*
 * Observer that passes an updated topic to renameTopic on the library fragment's navigation view.
 * The event is dropped while the view is null.
 */
package library.observers;

import app.library.navigation.TopicListView;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicUpdatedAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public TopicUpdatedAction(LibraryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Topic topic = (Topic) arg;
        TopicListView listView = fragment.navigationView;
        if (listView != null) {
            // The topic is checked for null only once the view exists. A null topic throws there
            // but is ignored when there is no view.
            Intrinsics.checkNotNullExpressionValue(topic, "topic");
            listView.renameTopic(topic);
        }
        return Unit.INSTANCE;
    }
}
