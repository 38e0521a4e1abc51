/*
 * Observer that passes the received id to selectTopic on the library fragment's navigation view.
 * It does nothing while that view is null.
 */
package library.observers;

import app.library.navigation.TopicListView;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoteIdAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public NoteIdAction(LibraryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Long likeLong = (Long) arg;
        TopicListView listView = fragment.navigationView;
        if (listView != null) {
            listView.selectTopic(likeLong);
        }
        return Unit.INSTANCE;
    }
}
