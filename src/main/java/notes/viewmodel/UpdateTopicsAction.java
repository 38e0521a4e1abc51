package notes.viewmodel;

import app.sync2.TopicDao;

import com.renreria.notes.core.model.Topic;

import ff.k_2;
import kotlin.coroutines.d_2;
import kf.e_2;
import kf.i_2;
import kotlinx.coroutines.CoroutineScope;
import pf.p_2;

import java.util.Collection;

/**
 * Coroutine body that writes each given topic, then reloads the topic list once.
 */
@e_2(c = "com.renreria.notes.core.viewmodels.TopicViewModel$updateTopics$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateTopicsAction extends i_2 implements p_2 {
    public final Collection<Topic> topics;
    public final TopicViewModel viewModel;

    public UpdateTopicsAction(Collection<Topic> collection, TopicViewModel topicViewModel, d_2<? super UpdateTopicsAction> continuation) {
        super(2, (d_2) continuation);
        this.topics = collection;
        this.viewModel = topicViewModel;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new UpdateTopicsAction(this.topics, this.viewModel, (d_2) continuation);
    }

    @Override // pf.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTopicsAction) (Object) create((CoroutineScope) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        id.a_2.x(obj);
        for (Topic topic : this.topics) {
            // An id of 0 marks a topic that was never stored, so it is inserted; any other id is
            // only flagged as modified.
            if (topic.getId() != 0) {
                this.viewModel.repository.setTopicModified(topic, true);
            } else {
                ((TopicDao) this.viewModel.repository.target).insertTopic(topic);
            }
        }
        // Reloads only after the whole batch is written, so the list shows every topic in it.
        this.viewModel.loadTopics();
        return k_2.a;
    }
}
