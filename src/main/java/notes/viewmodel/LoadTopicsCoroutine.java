/*
 * Reads all topics from the TopicDao held by the view model's repository and posts them to
 * mutableTopics. The body never suspends, so the read and the post happen in one step. The delete
 * coroutines call the view model's loadTopics after changing the store.
 */
package notes.viewmodel;

import app.sync2.TopicDao;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$loadTopics$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTopicsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TopicViewModel viewModel;

    public LoadTopicsCoroutine(TopicViewModel topicViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = topicViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTopicsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTopicsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The posted list replaces the previous one on each load; whether soft-deleted topics
        // appear depends on the DAO query, since nothing is filtered here.
        ArrayList allTopics = ((TopicDao) this.viewModel.repository.object).getAllTopics();
        this.viewModel.mutableTopics.postValue(allTopics);
        return Unit.INSTANCE;
    }
}
