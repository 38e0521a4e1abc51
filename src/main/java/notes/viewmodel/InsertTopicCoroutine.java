/*
 * Inserts a topic through the TopicDao held by the view model's repository, stores the id the
 * insert returns on the topic, and posts that topic to mutableSelectedTopic, so the newly inserted
 * topic becomes the selected one.
 */
package notes.viewmodel;

import app.io.DataHelper;
import app.sync2.TopicDao;
import com.renreria.notes.core.model.Topic;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$insert$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertTopicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Topic topic;
    public final TopicViewModel viewModel;

    public InsertTopicCoroutine(TopicViewModel topicViewModel, Topic topic, Continuation continuation) {
        super(2, continuation);
        this.viewModel = topicViewModel;
        this.topic = topic;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertTopicCoroutine(this.viewModel, this.topic, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertTopicCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DataHelper repository = this.viewModel.repository;
        Topic topic = this.topic;
        // Checks the repository reference and then the topic for null before inserting; a null
        // topic throws with the parameter name topic, and nothing is inserted.
        repository.getClass();
        Intrinsics.checkNotNullParameter(topic, "topic");
        long insertTopic = ((TopicDao) repository.object).insertTopic(topic);
        // Done before posting, so observers of the selected topic see the id that the store
        // assigned.
        this.topic.setId(insertTopic);
        this.viewModel.mutableSelectedTopic.postValue(this.topic);
        return Unit.INSTANCE;
    }
}
