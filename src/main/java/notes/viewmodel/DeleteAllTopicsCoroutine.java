/*
 * Deletes a batch of topics by id, then publishes the requested ids and reloads the topic list.
 * Each id is looked up through the TopicDao held by the view model's repository, and ids with no
 * topic are skipped. Depending on softDelete, each topic that is found is either flagged as
 * deleted and updated through the repository, or removed through the DAO.
 */
package notes.viewmodel;

import app.sync2.TopicDao;
import com.renreria.notes.core.model.Topic;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$deleteAll$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllTopicsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // True keeps the topic and only sets its deleted flag; false removes it through the DAO.
    public final boolean softDelete;
    public final List<Long> topicIds;
    public final TopicViewModel viewModel;

    public DeleteAllTopicsCoroutine(List<Long> list, TopicViewModel topicViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.topicIds = list;
        this.viewModel = topicViewModel;
        this.softDelete = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAllTopicsCoroutine(this.topicIds, this.viewModel, this.softDelete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAllTopicsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (Number number : this.topicIds) {
            long longValue = number.longValue();
            Topic findTopicById = ((TopicDao) this.viewModel.repository.object).findTopicById(longValue);
            // An id with no topic, such as one that was already hard-deleted, is ignored without
            // error.
            if (findTopicById != null) {
                if (this.softDelete) {
                    findTopicById.setDeleted(true);
                    this.viewModel.repository.updateTopic(findTopicById, true);
                } else {
                    ((TopicDao) this.viewModel.repository.object).deleteTopic(findTopicById);
                }
            }
        }
        // Posts the full requested id list, including ids that matched no topic, and only after
        // every deletion has run.
        this.viewModel.mutableNoteIds.postValue(this.topicIds);
        // The reload comes last, so it is requested only after all the deletions above have been
        // applied.
        this.viewModel.loadTopics();
        return Unit.INSTANCE;
    }
}
