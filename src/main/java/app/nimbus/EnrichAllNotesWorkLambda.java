package app.nimbus;

import androidx.lifecycle.LiveData;
import androidx.work.Data;

import com.renreria.notes.services.workers.AllNotesTextRecognitionWorker;
import library.FragmentLiveDataObserver;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Queues one background recognition run over all notes and tracks whether that run is still
 * pending.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService$enrichAllNotesWithHandWritingRecognition$2", f = "NimbusService.kt", l = {}, m = "invokeSuspend")
public final class EnrichAllNotesWorkLambda extends kf.i_2 implements pf.l_2 {
    public final boolean onlyModified;
    public final NimbusService service;

    public EnrichAllNotesWorkLambda(boolean z, NimbusService nimbusService, if_.d_2<? super EnrichAllNotesWorkLambda> completion) {
        super(1, (if_.d_2) completion);
        this.onlyModified = z;
        this.service = nimbusService;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new instance with the given completion, so separate calls never share
        // state.
        if_.d_2 completion = (if_.d_2) obj;
        return new EnrichAllNotesWorkLambda(this.onlyModified, this.service, completion).invokeSuspend(ff.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        id.a_2.x(obj);
        p1.q_2.a_2 requestBuilder = new p1.m.a_2(AllNotesTextRecognitionWorker.class);
        // Work input holds one pair: the key and the onlyModified flag.
        ff.e_2[] pairArr = { new ff.e_2<>("input_data_only_modified_key", this.onlyModified) };
        Data.Builder dataBuilder = new Data.Builder();
        // The bound must equal the length of pairArr. A pair added to the array without raising it
        // is silently left out of the input data.
        for (int i = 0; i < 1; i++) {
            ff.e_2 pair = pairArr[i];
            dataBuilder.b(pair.b, (String) pair.a);
        }
        Data inputData = dataBuilder.build();
        requestBuilder.c.e = inputData;
        // The work starts no earlier than 10000 ms (10 s) after it is queued, and only when the
        // service's constraints allow.
        p1.q_2.a_2 delayedBuilder = requestBuilder.b(10000L, TimeUnit.MILLISECONDS);
        delayedBuilder.c.j = this.service.constraints;
        p1.q_2 uploadWork = delayedBuilder.a();
        q1.k_2 workManager = this.service.workManager;
        workManager.b(Collections.singletonList(uploadWork));
        // Observes this request by its id, so the queued flag follows only this work and not other
        // requests.
        LiveData workInfosByIdLiveData = this.service.workManager.d(uploadWork.a);
        workInfosByIdLiveData.f(new FragmentLiveDataObserver(28, new EnrichAllNotesObserver(this.service)));
        return ff.k_2.a;
    }
}
