package app.nimbus;

/**
 * Holds the source and target queue references across the two suspension points of
 * handleExportCloudSyncOperation.
 */
@kf.e_2(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 685, 690 }, m = "handleExportCloudSyncOperation")
public final class HandleExportCloudSyncContinuation extends kf.c {
    public Object result;
    public int label;
    public final NimbusService service;
    public qf.t_2 sourceQueue;

    public qf.t_2 targetQueue;

    public HandleExportCloudSyncContinuation(NimbusService service, if_.d_2<? super HandleExportCloudSyncContinuation> completion) {
        super((if_.d_2) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame. The queues are then restored from these fields, not
        // from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return NimbusService.handleExportCloudSyncOperation(service, null, null, this);
    }
}
