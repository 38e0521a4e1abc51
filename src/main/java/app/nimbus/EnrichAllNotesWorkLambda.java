/*
 * Coroutine body that schedules one AllNotesTextRecognitionWorker run through WorkManager and then
 * follows its status. invoke builds a fresh instance on the given continuation and runs
 * invokeSuspend at once, which never suspends and returns Unit. invokeSuspend makes a one-time
 * request with onlyModified as input data, a 10 second initial delay and the service's sync
 * constraints, enqueues it, and observes that request's WorkInfo LiveData. Each update goes to a
 * FragmentLiveDataObserver built around an EnrichAllNotesObserver, and the outer observer removes
 * itself once the work has finished.
 */
package app.nimbus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.renreria.notes.services.workers.AllNotesTextRecognitionWorker;
import library.FragmentLiveDataObserver;
import services.NimbusService;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService$enrichAllNotesWithHandWritingRecognition$2", f = "NimbusService.kt", l = {}, m = "invokeSuspend")
public final class EnrichAllNotesWorkLambda extends SuspendLambda implements Function1<Object, Object> {
    // Sent to the worker as a boolean under the key input_data_only_modified_key.
    public final boolean onlyModified;
    public final NimbusService service;

    public EnrichAllNotesWorkLambda(boolean z, NimbusService nimbusService, Continuation<? super EnrichAllNotesWorkLambda> completion) {
        super(1, (Continuation) completion);
        this.onlyModified = z;
        this.service = nimbusService;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        return new EnrichAllNotesWorkLambda(this.onlyModified, this.service, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result received on resume is thrown here, before anything is enqueued.
        ResultKt.throwOnFailure(obj);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AllNotesTextRecognitionWorker.class);
        Pair[] pairArr = { new Pair<>("input_data_only_modified_key", this.onlyModified) };
        Data.Builder dataBuilder = new Data.Builder();
        // The bound 1 equals the number of pairs in pairArr, so adding a pair means raising it
        // too.
        for (int i = 0; i < 1; i++) {
            Pair pair = pairArr[i];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        requestBuilder.setInputData(inputData);
        // 10000 milliseconds, so the worker becomes eligible to run 10 seconds after enqueue, and
        // only once the constraints also hold.
        WorkRequest.Builder delayedBuilder = requestBuilder.setInitialDelay(10000L, TimeUnit.MILLISECONDS);
        delayedBuilder.setConstraints(this.service.getSyncConstraints());
        WorkRequest uploadWork = delayedBuilder.build();
        WorkManager workManager = this.service.getWorkManager();
        workManager.enqueue(Collections.singletonList(uploadWork));
        // Looks up status by this request's id, so only the work enqueued just above is followed.
        final LiveData workInfosByIdLiveData = this.service.getWorkManager().getWorkInfoByIdLiveData(uploadWork.getId());
        final Observer inner = new FragmentLiveDataObserver(28, new EnrichAllNotesObserver(this.service));
        // observeForever has no lifecycle owner to end it, so the observer must remove itself;
        // otherwise the LiveData keeps it and the service it reaches alive.
        workInfosByIdLiveData.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                inner.onChanged(info);
                // inner is called before this check, so it also receives the final state; a null
                // info is passed to inner but never triggers removal.
                if (info != null && info.getState().isFinished()) {
                    workInfosByIdLiveData.removeObserver(this);
                }
            }
        });
        return Unit.INSTANCE;
    }
}
