/*
 * Coroutine body that saves a batch of topics and then reloads them. A topic with id 0 is inserted
 * through the TopicDao, and any other id goes to the repository's updateTopic. loadTopics runs
 * once after the loop, even when the collection is empty.
 */
package notes.viewmodel;

import app.sync2.TopicDao;

import com.renreria.notes.core.model.Topic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$updateTopics$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateTopicsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Collection<Topic> topics;
    public final TopicViewModel viewModel;

    public UpdateTopicsAction(Collection<Topic> collection, TopicViewModel topicViewModel, Continuation<? super UpdateTopicsAction> continuation) {
        super(2, (Continuation) continuation);
        this.topics = collection;
        this.viewModel = topicViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateTopicsAction(this.topics, this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTopicsAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        for (Topic topic : this.topics) {
            // Id 0 selects the insert path; every other value, including negative ones, is updated
            // in place.
            if (topic.getId() != 0) {
                this.viewModel.repository.updateTopic(topic, true);
            } else {
                ((TopicDao) this.viewModel.repository.object).insertTopic(topic);
            }
        }
        this.viewModel.loadTopics();
        return Unit.INSTANCE;
    }
}
