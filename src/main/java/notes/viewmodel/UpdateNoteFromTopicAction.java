package notes.viewmodel;

import app.sync2.TopicDao;

import com.renreria.notes.core.model.Topic;

import ff.k_2;
import kotlin.coroutines.d_2;
import kf.e_2;
import kf.i_2;
import kotlinx.coroutines.CoroutineScope;
import pf.p_2;

/**
 * Coroutine body that stamps the current time on every topic holding the given note, then saves
 * each one through the view model.
 */
@e_2(c = "com.renreria.notes.core.viewmodels.TopicViewModel$updateNoteFromTopic$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateNoteFromTopicAction extends i_2 implements p_2 {
    public final TopicViewModel viewModel;
    public final long noteId;

    public UpdateNoteFromTopicAction(TopicViewModel viewModel, long j, d_2<? super UpdateNoteFromTopicAction> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
        this.noteId = j;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new UpdateNoteFromTopicAction(this.viewModel, this.noteId, (d_2) continuation);
    }

    @Override // pf.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateNoteFromTopicAction) (Object) create((CoroutineScope) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        id.a_2.x(obj);
        // Scans all stored topics, because one note can belong to several topics and each match
        // must be updated.
        for (Topic topic : ((TopicDao) this.viewModel.repository.target).getAllTopics()) {
            // Boxed so contains() compares the id by value against the topic's note ids.
            if (topic.getNoteIds().contains(new Long(this.noteId))) {
                topic.setLastModificationDate(System.currentTimeMillis());
                this.viewModel.updateTopic(topic);
            }
        }
        return k_2.a;
    }
}
