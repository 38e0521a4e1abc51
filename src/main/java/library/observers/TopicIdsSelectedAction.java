/*
 * Observer that hands the list of selected topic ids to setSelectedIds on the library fragment's
 * navigation view. The event is ignored while the view is null.
 */
package library.observers;

import app.library.navigation.TopicListView;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TopicIdsSelectedAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public TopicIdsSelectedAction(LibraryFragment libraryFragment) {
        super(1);
        this.fragment = libraryFragment;
    }

    public final Object invoke(Object arg) {
        List list = (List) arg;
        TopicListView topicListView = this.fragment.navigationView;
        if (topicListView != null) {
            // A null list throws only when the view exists. With no view, even a null value is
            // ignored.
            Intrinsics.checkNotNullExpressionValue(list, "topicIds");
            topicListView.setSelectedIds(list);
        }
        return Unit.INSTANCE;
    }
}
