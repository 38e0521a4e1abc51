package library.viewmodel;

import com.renreria.notes.core.model.NoteSyncModel;

import app.document.NoteSyncRepository;

import ff.k_2;

import kf.i_2;

import kotlinx.coroutines.CoroutineScope;

import pf.p_2;

/**
 * Coroutine body that queues one note sync model. Nothing in it suspends, so one invokeSuspend
 * call always runs it to the end.
 */
@kf.e_2(c = "com.renreria.notes.library.viewmodel.LibraryViewModel$addNoteSyncModelToQueue$1", f = "LibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddNoteSyncModelToQueueCoroutine extends i_2 implements p_2 {
    public final NoteSyncModel $noteSyncModel;
    public final LibraryViewModel this$0;

    public AddNoteSyncModelToQueueCoroutine(LibraryViewModel viewModel, NoteSyncModel noteSyncModel, if_.d_2<? super AddNoteSyncModelToQueueCoroutine> continuation) {
        super(2, (if_.d_2) continuation);
        this.this$0 = viewModel;
        this.$noteSyncModel = noteSyncModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        id.a_2.x(result);
        NoteSyncRepository noteSyncQueue = this.this$0.noteSyncQueue;
        // If noteSyncQueue has not been set on the view model, the model is dropped, not deferred.
        if (noteSyncQueue != null) {
            noteSyncQueue.upsertSyncModel(this.$noteSyncModel);
        }

        return k_2.a;
    }

    @Override
    public final if_.d_2<k_2> create(Object value, if_.d_2<?> continuation) {
        // Each create call returns a new instance holding the same view model and model, so every
        // launch starts from fresh state.
        return (if_.d_2<k_2>)(if_.d_2)(new AddNoteSyncModelToQueueCoroutine(this.this$0, this.$noteSyncModel, (if_.d_2) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddNoteSyncModelToQueueCoroutine)(Object)this.create((CoroutineScope)scope, (if_.d_2)continuation)).invokeSuspend(k_2.a);
    }
}
