package app.sync;

import app.settings.CommonUtils;

import ff.k_2;

import kotlin.coroutines.d_2;

import kf.e_2;
import kf.i_2;

import pf.p_2;

@e_2(
        c = "com.renreria.notes.services.viewmodel.SyncViewModel$startPeriodicSyncWorker$1",
        f = "SyncViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PeriodicSyncCoroutine extends i_2 implements p_2 {
    public final SyncViewModel viewModel;

    public PeriodicSyncCoroutine(SyncViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new PeriodicSyncCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PeriodicSyncCoroutine) this.create(scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwOnFailure(result);
        // syncPending stops the periodic runnable from being posted a second time. It is set right
        // after the post, and while it stays true, further runs of this body do nothing.
        if (!this.viewModel.syncPending) {
            this.viewModel.mainHandler.post(this.viewModel.periodicSyncRunnable);
            this.viewModel.syncPending = true;
        }

        return k_2.a;
    }
}
