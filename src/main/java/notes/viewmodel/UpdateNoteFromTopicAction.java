/*
 * Coroutine body that marks every topic containing a given note as modified now. It reads all
 * topics from the repository's TopicDao. Each topic whose note ids include noteId gets the current
 * time as its last modification date and is passed to the view model's updateTopic.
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

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.TopicViewModel$updateNoteFromTopic$1", f = "TopicViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateNoteFromTopicAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TopicViewModel viewModel;
    public final long noteId;

    public UpdateNoteFromTopicAction(TopicViewModel viewModel, long j, Continuation<? super UpdateNoteFromTopicAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.noteId = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each run, carrying the same view model and note id.
        return (Continuation<Unit>) (Continuation) new UpdateNoteFromTopicAction(this.viewModel, this.noteId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateNoteFromTopicAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. There is no suspension point, so
        // the loop runs within a single call.
        kotlin.ResultKt.throwOnFailure(obj);
        for (Topic topic : ((TopicDao) this.viewModel.repository.object).getAllTopics()) {
            // The id is boxed to match the collection of note ids. A note that belongs to no topic
            // causes no updates.
            if (topic.getNoteIds().contains(new Long(this.noteId))) {
                topic.setLastModificationDate(System.currentTimeMillis());
                this.viewModel.updateTopic(topic);
            }
        }
        return Unit.INSTANCE;
    }
}
