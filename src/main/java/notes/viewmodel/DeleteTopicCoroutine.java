/*
 * Deletes one topic in a coroutine body that never suspends. A soft delete sets the topic's
 * deleted flag and saves it through the repository; a hard delete removes it through the TopicDao
 * held by the repository. On either path, the topic is then posted as removed and the topic list
 * is reloaded.
 */
package notes.viewmodel;

import app.sync2.TopicDao;

import com.renreria.notes.core.model.Topic;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$delete$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteTopicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean softDelete;
    public final Topic topic;
    public final TopicViewModel viewModel;

    public DeleteTopicCoroutine(boolean z, Topic topic, TopicViewModel topicViewModel, Continuation continuation) {
        super(2, continuation);
        this.softDelete = z;
        this.topic = topic;
        this.viewModel = topicViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteTopicCoroutine(this.softDelete, this.topic, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTopicCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.softDelete) {
            this.topic.setDeleted(true);
            this.viewModel.repository.updateTopic(this.topic, true);
        } else {
            ((TopicDao) this.viewModel.repository.object).deleteTopic(this.topic);
        }
        // Posted on both paths, so observers receive the same topic object whether it was flagged
        // or removed; after a soft delete, that object already has deleted set to true.
        this.viewModel.mutableTopicRemoval.postValue(this.topic);
        // The reload runs after the removal post and after the store has changed.
        this.viewModel.loadTopics();
        return Unit.INSTANCE;
    }
}
